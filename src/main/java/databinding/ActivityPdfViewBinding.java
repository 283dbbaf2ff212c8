package databinding;

import android.view.View;

/** View binding of the PDF preview screen (layout activity_pdf_view): its three buttons and the WebView. */
public final class ActivityPdfViewBinding {
    public View downloadButton;
    public View settingsButton;
    public View printButton;
    public View pdfView;

    /**
     * All four fields start null and stay null until the caller assigns them.
     */
    public ActivityPdfViewBinding(int kind) {
    }
}
