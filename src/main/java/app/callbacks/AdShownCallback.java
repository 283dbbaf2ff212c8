package app.callbacks;

import app.quiz.AdScreenFragment;
import app.quiz.PromptListener;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The AI sheet's rewarded-ad listener (kind 4): once the reward is earned, the prompt goes to the
 * sheet's listener and the sheet closes.
 */
public final class AdShownCallback implements OnUserEarnedRewardListener {
    public final int kind;
    public final AdScreenFragment fragment;
    public final String prompt;

    public AdShownCallback(int kind, AdScreenFragment fragment, String prompt) {
        this.kind = kind;
        this.fragment = fragment;
        this.prompt = prompt;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // The earned ad is dropped first, so the fragment no longer holds an ad that has been
        // shown.
        fragment.rewardedAd = null;
        PromptListener listener = fragment.listener;
        if (listener != null) {
            // With no listener, the reward is used up without a search, but the sheet still
            // closes.
            listener.runSearch(prompt);
        }
        fragment.dismiss();
    }
}
