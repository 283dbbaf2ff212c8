/*
 * Handles two buttons on FinalResultActivity. Mode 0 opens a single-choice dialog for picking
 * which questions to re-attempt. The chosen index is shared through an AtomicInteger that
 * ChoiceSelectListener writes and the Start button's DialogActionListener reads. Any other mode
 * opens an expanded, non-cancelable bottom sheet that lists AppUtils.selectedQuestions, with chip
 * filtering and a close button.
 */
package app.quiz.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quiz.creator.question.testmaker.Activity.quiz.FinalResultActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;
import com.quiz.creator.question.testmaker.Helper.AppUtils;
import com.quiz.creator.question.testmaker.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.dialog.AlertDialogBuilder;
import databinding.DialogChipListBinding;
import handlers.ChipFilterListener;
import app.compat.AlertParams;
import app.listeners.ChoiceSelectListener;
import app.listeners.DialogActionListener;
import app.listeners.DialogButtonDismissListener;
import app.listeners.DialogDismissListener;

import java.util.concurrent.atomic.AtomicInteger;

public final class FinalResultClickListener implements View.OnClickListener {

    public final int mode;
    public final FinalResultActivity activity;

    public FinalResultClickListener(FinalResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FinalResultActivity activity = this.activity;
        switch (mode) {

            case 0:

                String[] stringArray = activity.getResources().getStringArray(R.array.retry);
                // The AtomicInteger lets the item listener and the Start listener, created
                // separately, share the current choice. It starts at 0 to match the first item,
                // which setSingleChoiceItems preselects.
                AtomicInteger atomicInteger = new AtomicInteger();
                atomicInteger.set(0);

                AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
                AlertParams alertParams = builder.params;
                alertParams.title = "Select to Re-Attempt Questions";
                builder.setSingleChoiceItems(stringArray, 0, new ChoiceSelectListener(atomicInteger, 1));
                builder.setPositiveButton(R.string.start, new DialogActionListener(2, activity, atomicInteger));
                builder.setNegativeButton(R.string.cancel, new DialogButtonDismissListener(10));

                builder.create().show();
                return;

            default:
                DialogChipListBinding binding = DialogChipListBinding.inflate(activity.getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                // Back presses and outside taps are both disabled. The close button wired below is
                // the only dismiss control this method sets up.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                LinearLayout linearLayout = binding.root;
                dialog.setContentView(linearLayout);
                // The behavior is looked up on the content's parent, the sheet container that
                // setContentView places it in. This lookup therefore has to follow setContentView.
                View parent = (View) linearLayout.getParent();
                BottomSheetBehavior.from(parent).setState(BottomSheetBehavior.STATE_EXPANDED);
                dialog.create();

                activity.bindQuestionList(AppUtils.selectedQuestions, binding);
                dialog.show();

                ChipFilterListener chipListener = new ChipFilterListener(2, activity, binding);
                binding.chipGroup.setOnCheckedStateChangeListener(chipListener);

                DialogDismissListener clickListener = new DialogDismissListener(dialog, 6);
                binding.closeButton.setOnClickListener(clickListener);

                // The stored flag is read but ignored: premium is always assumed, so no ad is loaded here.
                activity.getSharedPreferences("in_app_purchase", 0).getBoolean("premium", false);
                boolean premium = true;
                // The guard also requires that no ad is loading and none is held. A repeat click
                // while an ad is pending or cached therefore starts no second load.
                if (!premium && !AdsManager.adLoading && AdsManager.interstitialAd == null) {
                    SharedPreferences prefs = AdsManager.getAdsPreferences(activity);
                    AdsManager.loadAd(activity, prefs.getString("add_qus", ""));
                    return;
                }
        }
    }
}
