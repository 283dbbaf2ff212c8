/*
 * Ad load listener with two uses. For kind 0 or 1 it toggles the ad divider of QuizActivity or
 * TapToAnsActivity to match the banner's outcome, hiding it on a failed load and showing it on
 * success. The one-argument constructor fixes kind 2 and wraps a delegate; load errors are handed
 * on to that delegate, and a successful load needs no action for it.
 */
package app.quiz.callbacks;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.ro;
import com.google.android.material.divider.MaterialDivider;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;

import java.util.Objects;

public final class DividerAdListener extends AdListener {
    public final int kind;
    public final Object target;

    public DividerAdListener(ro delegate) {
        super();
        this.kind = 2;
        // A null delegate fails here with NullPointerException rather than later, inside an ad
        // callback.
        Objects.requireNonNull(delegate);
        this.target = delegate;
    }

    public DividerAdListener(AppCompatActivity host, int kind) {
        super();
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            // GONE rather than INVISIBLE, so the divider gives up its layout space when no ad is
            // present.
            case 0:
                ((MaterialDivider) ((QuizActivity) this.target).binding.adDivider).setVisibility(View.GONE);
                return;
            case 1:
                ((TapToAnsActivity) this.target).binding.adDivider.setVisibility(View.GONE);
                return;
            default:
                String message = ro.L3(error);
                ((ro) this.target).I3(message);
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (this.kind) {
            case 0:
                ((MaterialDivider) ((QuizActivity) this.target).binding.adDivider).setVisibility(View.VISIBLE);
                return;
            case 1:
                ((TapToAnsActivity) this.target).binding.adDivider.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
