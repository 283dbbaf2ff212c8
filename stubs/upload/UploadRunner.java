// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package upload;

/** Stand-in for the transport runtime's Uploader. */
public class UploadRunner {
}
