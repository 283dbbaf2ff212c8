// Stand-in for a Google Mobile Ads internal (play-services-ads cannot be had here); only the members the app reaches.
package overlays;

import android.app.Activity;

/** Stand-in: the ad overlay and its host activity. */
public class AdOverlay {
    public boolean finishPending;
    public Activity activity;
}
