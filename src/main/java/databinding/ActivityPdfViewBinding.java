package databinding;

import android.view.View;

/** View binding of the PDF preview screen (layout activity_pdf_view): its three buttons and the WebView. */
public final class ActivityPdfViewBinding {
    public View primaryView;
    public View secondaryView;
    public View actionView;
    public View contentView;

    public ActivityPdfViewBinding(int kind) {
    }
}
