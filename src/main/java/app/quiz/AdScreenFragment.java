/*
 * The sheet's form views feed a GenerateClickListener, which reads and writes the fragment's
 * public fields. onCreateDialog stores the context, button, progress bar and preferences helper
 * before attaching the listener. adLoading, adRetryPending and rewardedAd are shared with
 * AdLoadCallback, which receives this fragment. Loading starts here with adLoading set to true,
 * and the click listener reads these fields to decide whether to show the ad, ask the user to wait
 * or start another load.
 */
package app.quiz;


import app.pdf.AdLoadCallback;

import app.listeners.ButtonClickListener;
import app.listeners.LanguageItemClickListener;
import app.listeners.TextWatcherAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quiz.creator.question.testmaker.Helper.AdsManager;
import com.quiz.creator.question.testmaker.Helper.AppPreferences;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.R;

import java.util.List;

/**
 * Collects language, audience, category and difficulty for a prompt. For non-premium users it
 * starts loading a rewarded ad up front.
 */
public class AdScreenFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateDialog and used by the ad load calls and toasts; null before the dialog is
     * built.
     */
    public Context context;
    /**
     * Left null unless assigned from outside; GenerateClickListener skips the call when it is
     * null.
     */
    public PromptListener listener;
    /**
     * Set to true whenever a load request is started; the click listener then asks the user to
     * wait instead of loading again.
     */
    public Boolean adLoading = Boolean.FALSE;
    /**
     * Set by the click listener when generate is pressed while no ad is ready.
     */
    public Boolean adRetryPending = Boolean.FALSE;
    public MaterialButton generateButton;
    public ProgressBar progressBar;
    public AppPreferences premiumHelper;
    /**
     * A non-null value skips the load in onCreateDialog and lets the click listener show the ad.
     */
    public RewardedAd rewardedAd;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());

        View v = LayoutInflater.from(getContext()).inflate(2131492910, null);
        dialog.setContentView(v);
        this.context = getContext();

        MaterialAutoCompleteTextView languageInput = v.findViewById(R.id.topicInput);
        TextInputLayout audienceLayout = v.findViewById(R.id.audienceLayout);
        TextInputEditText audienceInput = v.findViewById(R.id.audienceInput);
        // The group with id categoryChipGroup supplies the difficulty text, and the group with id
        // difficultyChipGroup supplies the question count.
        ChipGroup difficultyGroup = v.findViewById(R.id.categoryChipGroup);
        ChipGroup countGroup = v.findViewById(R.id.difficultyChipGroup);
        this.generateButton = v.findViewById(R.id.generateButton);
        this.progressBar = v.findViewById(R.id.progressBar);
        // The chip that non-premium users may not use; only they see an icon on it.
        Chip premiumChip = v.findViewById(R.id.chip20);

        this.premiumHelper = new AppPreferences(requireContext());
        if (!premiumHelper.isPremium()) {
            premiumChip.setChipIconResource(2131230931);
            premiumChip.setChipIconVisible(true);
        } else {
            premiumChip.setChipIconVisible(false);
        }

        final List<String> languages = AppUtils.getLanguages();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(), android.R.layout.simple_dropdown_item_1line, languages
        );

        languageInput.setAdapter(adapter);
        // The language preferences are opened lazily on first use.
        Context prefsContext = requireContext();
        // AdsManager.languagePrefs is static, so once opened it is shared by every later fragment
        // instance.
        if (AdsManager.languagePrefs == null) {
            AdsManager.languagePrefs = prefsContext.getApplicationContext().getSharedPreferences("languages_pref", Context.MODE_PRIVATE);
        }
        // Shows the saved language, or English when none is stored; false stops the dropdown from
        // filtering on this text.
        languageInput.setText(AdsManager.languagePrefs.getString("lan", "English"), false);
        // Preloads only for non-premium users and only when no ad is held yet.
        if (!this.premiumHelper.isPremium() && this.rewardedAd == null) {
            this.adLoading = Boolean.TRUE;
            AdRequest.Builder adRequest = new AdRequest.Builder();
            RewardedAd.load(this.context, "YOUR_AD_UNIT_ID", adRequest.build(), new AdLoadCallback(1, this));
        }


        /// Actions
        languageInput.setOnClickListener(new ButtonClickListener(4, languageInput));
        languageInput.setOnItemClickListener(new LanguageItemClickListener(1, this));
        audienceInput.addTextChangedListener(new TextWatcherAdapter(audienceLayout, 1));
        // A single listener receives all the form views and does the validation and prompt
        // building on click.
        generateButton.setOnClickListener(new GenerateClickListener(this, languageInput, audienceInput, v, difficultyGroup, countGroup, audienceLayout, premiumChip));

        // Only explicit actions close the sheet; taps outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
