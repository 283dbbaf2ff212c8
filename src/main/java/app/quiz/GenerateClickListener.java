/*
 * Handles the generate button of AdScreenFragment using the views captured at construction and the
 * fragment's shared ad fields. onClick checks the inputs in a fixed order, then disables the
 * button and shows the progress bar. It builds the prompt from a random prefix and the chosen
 * values, then branches on premium state and on the fragment's adLoading and rewardedAd. When a
 * ready ad is shown, the prompt goes to AdShownCallback together with the fragment.
 */
package app.quiz;

import app.callbacks.AdShownCallback;
import app.pdf.AdLoadCallback;
import toast.ToastHelper;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quiz.creator.question.testmaker.Helper.AdsManager;

import java.util.Random;

/**
 * Validates the form, keeps the premium chip for premium users and builds the prompt. Premium
 * users get the prompt directly; others get it through a rewarded ad.
 */
public final class GenerateClickListener implements View.OnClickListener {
    public final AdScreenFragment fragment;
    public final MaterialAutoCompleteTextView languageInput;
    public final TextInputEditText audienceInput;
    public final View root;
    public final ChipGroup difficultyGroup;
    public final ChipGroup countGroup;
    public final TextInputLayout audienceLayout;
    public final Chip premiumChip;


    public GenerateClickListener(AdScreenFragment adScreenFragment, MaterialAutoCompleteTextView languageInput, TextInputEditText audienceInput, View root, ChipGroup difficultyGroup, ChipGroup countGroup, TextInputLayout audienceLayout, Chip premiumChip) {
        this.fragment = adScreenFragment;
        this.languageInput = languageInput;
        this.audienceInput = audienceInput;
        this.root = root;
        this.difficultyGroup = difficultyGroup;
        this.countGroup = countGroup;
        this.audienceLayout = audienceLayout;
        this.premiumChip = premiumChip;
    }

    @Override
    public final void onClick(View view) {
        AdScreenFragment adScreenFragment = this.fragment;
        String language = this.languageInput.getText().toString().trim();
        String audience = this.audienceInput.getText().toString().trim();
        // getCheckedChipId returns View.NO_ID when nothing is checked, and findViewById returns
        // null for that id, which the check below catches.
        Chip difficultyChip = (Chip) this.root.findViewById(difficultyGroup.getCheckedChipId());
        Chip secondChip = (Chip) this.root.findViewById(this.countGroup.getCheckedChipId());
        if (!language.isEmpty() && difficultyChip != null && secondChip != null) {
            // An empty audience sets an error and stops. An empty language or a missing chip falls
            // to the generic toast below.
            if (audience.isEmpty()) {
                this.audienceLayout.setError("Enter any subject or topic.");
                return;
            }

            // This runs before the button is disabled, so a refused user can pick another count
            // and press again.
            if (!adScreenFragment.premiumHelper.isPremium() && secondChip.getId() == this.premiumChip.getId()) {
                ToastHelper.warning(0, adScreenFragment.requireContext(), "20 Questions: Generate for Premium Members Only.").show();
                return;
            }
            // The busy state is set before the branch below, so it also holds on the wait and
            // retry paths.
            adScreenFragment.generateButton.setEnabled(false);
            adScreenFragment.progressBar.setVisibility(View.VISIBLE);

            String difficulty = difficultyChip.getText().toString();
            // parseInt throws NumberFormatException unless the chip text is a plain integer; "20"
            // parses, "20 Qs" would not.
            int questionCount = Integer.parseInt(secondChip.getText().toString());

            // nextInt(13) yields 0 to 12, so AdsManager.titlePrefixes needs at least 13 entries or
            // the lookup throws ArrayIndexOutOfBoundsException.
            int selectedType = new Random().nextInt(13);

            // Example: count 10, language English, audience Physics and difficulty Easy give the
            // chosen prefix followed by "Generate 10 multiple choice questions in English for
            // Physics with easy difficulty." and the fixed format rules.
            String prompt = AdsManager.titlePrefixes[selectedType]
                    + "Generate " + questionCount + " multiple choice questions in " + language +
                    " for " + audience + " with " + difficulty.toLowerCase() +
                    " difficulty. Each question must be text-based only (no images, diagrams, tables, or visual references). " +
                    "Each question should have 4 options, one correct answer (1–4). " +
                    "Return output in JSON format with keys: question, optionA, optionB, optionC, optionD, correctAns.";

            // Premium users skip ads: the prompt goes straight to the fragment's listener, if one
            // is set, and the sheet closes.
            if (adScreenFragment.premiumHelper.isPremium()) {
                PromptListener listener = adScreenFragment.listener;
                if (listener != null) {
                    listener.runSearch(prompt);
                }
                adScreenFragment.dismiss();
            } else if (adScreenFragment.adLoading) {
                adScreenFragment.adRetryPending = Boolean.TRUE;
                ToastHelper.info(0, adScreenFragment.context, "Ad is loading… Please wait, then try again.").show();
            } else {
                RewardedAd rewardedAd = adScreenFragment.rewardedAd;
                // No ad is held and none is loading: the click is marked for retry, a new load
                // starts with the same callback type the fragment uses, and this prompt is not
                // sent.
                if (rewardedAd == null) {
                    adScreenFragment.adRetryPending = Boolean.TRUE;
                    ToastHelper.info(0, adScreenFragment.context, "Ad not ready! Trying again...").show();

                    adScreenFragment.adLoading = Boolean.TRUE;
                    AdRequest.Builder adRequest = new AdRequest.Builder();
                    RewardedAd.load(adScreenFragment.context, "YOUR_AD_UNIT_ID", adRequest.build(), new AdLoadCallback(1, adScreenFragment));
                }
                else {
                    // An ad is ready; AdShownCallback receives the fragment and the prompt built
                    // above.
                    rewardedAd.show(adScreenFragment.requireActivity(), new AdShownCallback(4, adScreenFragment, prompt));
                }
            }
        } else {
            ToastHelper.makeText(adScreenFragment.requireContext(), "Please fill all fields", 0).show();
        }
    }
}
