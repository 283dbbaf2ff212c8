/*
 * Packs one of five deferred callbacks into a single Runnable. Each constructor overload fixes
 * kind and fills target, payload and a long value with what that callback needs. run() switches on
 * kind and casts target and payload back to the types that overload accepted, so a kind only works
 * with those types. Kind 4 is reached through the default branch.
 */
package app.pdf;

import app.listeners.AdLifecycleCallback;

import T1.z0_2;

import com.google.android.gms.internal.ads.C4_2;
import com.google.android.gms.internal.ads.Co;
import com.google.android.gms.internal.ads.Ft;
import com.google.android.gms.internal.ads.Nj;
import com.google.android.gms.internal.ads.Wq;
import com.google.android.gms.internal.ads.YN;
import com.google.android.gms.internal.ads.bO;
import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.hN;
import com.google.android.gms.internal.ads.jN;
import com.google.android.gms.internal.ads.rN;
import com.google.android.gms.internal.ads.vl;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;

import java.util.Objects;

public final class EditParams implements Runnable {
    /**
     * Set only by the constructors, to a value from 0 to 4, one per overload.
     */
    public final int kind;

    public final Object payload;
    public final Object target;
    public final long timestamp;

    public EditParams(QuestionsEditActivity activity, long testId, String payload) {
        kind = 0;

        target = activity;
        this.timestamp = testId;
        this.payload = payload;
    }

    public EditParams(vl payload, Object target, long timestamp) {
        kind = 1;

        this.payload = payload;
        this.target = target;
        this.timestamp = timestamp;
    }

    /**
     * Kinds 2 and 3 reject a null target here with a NullPointerException, so that failure shows
     * at construction rather than inside run().
     */
    public EditParams(C4_2 target, String payload, long timestamp) {
        kind = 2;

        this.payload = payload;
        this.timestamp = timestamp;
        Objects.requireNonNull(target);
        this.target = target;
    }

    public EditParams(bv target, long timestamp, z0_2 payload) {
        kind = 3;

        this.timestamp = timestamp;
        this.payload = payload;
        Objects.requireNonNull(target);
        this.target = target;
    }

    public EditParams(r1.c_2 target, String payload, long timestamp) {
        kind = 4;
        this.target = target;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0:

                QuestionsEditActivity activity = (QuestionsEditActivity) target;

                activity.syncHelper.hideProgress();

                AdsManager.interstitialAd.show(activity);

                // syncHelper.hideProgress() runs before interstitialAd gets the activity and a callback that
                // holds this instance.
                AdsManager.interstitialAd.setFullScreenContentCallback(new AdLifecycleCallback(6, this));
                return;
            case 1:

                vl holder = (vl) payload;
                // getClass() throws a NullPointerException when payload is null, so a null holder
                // fails before any field is read.
                holder.getClass();
                String str = Ft.a;
                rN player = ((jN) holder.r).p;
                bO dispatcher = player.H;
                YN eventTime = dispatcher.z();
                // Reports code 26 through the dispatcher, with a Wq built from the event time,
                // target and timestamp.
                dispatcher.s(eventTime, 26, new Wq(eventTime, target, timestamp));

                // This is a reference comparison: the second code-26 notification only goes out
                // when target is the very object held in player.b0.
                if (player.b0 == target) {
                    hN event = hN.q;
                    Co listeners = player.C;
                    listeners.c(26, event);
                    listeners.d();
                }
                return;
            case 2:
                C4_2 request = (C4_2) target;
                // Passes payload and timestamp to request.p, then passes the request's own
                // toString() text to b on that same object. Kind 4 below follows the same two
                // steps on r1.c_2.
                request.p.a((String) payload, timestamp);

                String description = request.toString();

                request.p.b(description);

                return;
            case 3:

                bv adView = (bv) target;
                Wq listener = adView.r;

                // Nothing is reported when adView.r is null. info is the Nj field s only when the
                // payload is an Nj; otherwise it is null.
                if (listener != null) {
                    z0_2 adResponse = (z0_2) payload;

                    String info = !(adResponse instanceof Nj) ? null : ((Nj) adResponse).s;

                    int code = adView.e.s;
                    int result = adView.p();
                    String extra = adView.f();

                    // this.timestamp holds the same value as the local timestamp.
                    listener.t("paa", "pano_ts", this.timestamp, code, result, info, adView.t, extra);
                    return;
                }
                return;
            default:
                r1.c_2 page = (r1.c_2) target;
                page.p.a((String) payload, timestamp);

                String pageDescription = page.toString();

                page.p.b(pageDescription);

                return;
        }
    }
}
