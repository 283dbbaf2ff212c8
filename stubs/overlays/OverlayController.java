// Stand-in for a Google Mobile Ads internal (play-services-ads cannot be had here); only the members the app reaches.
package overlays;

/** Stand-in: the ad overlay controller. */
public class OverlayController {
    public void handleClose() {
    }
}
