/*
 * Renders an HTML string to a PDF file in two asynchronous stages. convert loads the markup into a
 * new WebView, and once the page has finished loading, write has the WebView's print adapter lay
 * it out and then write every page into the file. convert returns before the file is written.
 */
package converter;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

/**
 * Turns an HTML page into a PDF file: an off-screen WebView loads the page, and its print adapter
 * lays it out on A4 and writes it to the file.
 */
public class PdfConverter {
    public static PdfConverter instance;

    public void convert(Context context, String html, File file) {
        // A WebView has to be created on the main thread, so convert must be called there.
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The adapter is created only after loading finishes, so it prints the fully
                // loaded page.
                write(view.createPrintDocumentAdapter(file.getName()), file);
            }
        });
        webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null);
    }

    private static void write(PrintDocumentAdapter adapter, File file) {
        // A4 at 600×600 dpi with zero minimum margins.
        PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        // Passes null for the old attributes, the cancellation signal and the extras; writing
        // starts only once layout reports it is finished.
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                try {
                    // Creates the file, or empties an existing one, before writing.
                    ParcelFileDescriptor output = ParcelFileDescriptor.open(file,
                            ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                    // Asks for all pages; the result callback overrides nothing, so the outcome of
                    // the write is not acted on here.
                    adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(),
                            new PrintDocumentAdapter.WriteResultCallback() {
                            });
                } catch (java.io.IOException e) {
                    // If the file cannot be opened, whatever is at that path is deleted.
                    file.delete();
                }
            }
        }, null);
    }
}
