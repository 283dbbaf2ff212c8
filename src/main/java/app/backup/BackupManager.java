package app.backup;

import android.view.View;

/** The text inputs of the PDF settings sheet (layout dialog_pdf_settings), read when it is saved. */
public final class BackupManager {
    /**
     * Plain Views that start null. Readers cast them to their input type.
     */
    public View footerTextInput;
    public View titleInput;
    public View noteInput;
    public View subtitleInput;
    public View headerInput;
    public View subheaderInput;
    public View footerInput;
}
