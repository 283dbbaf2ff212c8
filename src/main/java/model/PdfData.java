package model;

/** The question paper's saved PDF settings, kept as JSON by AppPreferences. */
public class PdfData {
    /**
     * Plain strings with no defaults; any field that was never set stays null.
     */
    public String schoolName;
    public String examTitle;
    public String watermarkText;
    public String footerText;
}
