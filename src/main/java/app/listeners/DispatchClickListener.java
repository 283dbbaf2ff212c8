/*
 * Routes clicks from many screens through one listener. The constructor stores an integer type and
 * two untyped objects, and onClick casts them to the types that branch expects, so a wrong pairing
 * fails with ClassCastException only when the view is clicked. The branches cover the purchase
 * prompt, leaving a running quiz, an offline warning dialog, voice input into a text field,
 * opening a scan, selecting a category, a folder's action dialog and a snackbar action. No state
 * is kept between clicks: counters and selections live on the activities and adapters reached
 * through target.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.material.textfield.TextInputLayout;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.PurchaseActivity;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.QuizActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.TapToAnsActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionAddActivity;
import com.quiz.creator.question.testmaker.Helper.AppUtils;

import app.compat.AlertParams;
import app.dialog.AlertDialogBuilder;
import model.CategoryItem;
import model.QuestionEntry;
import model.ScanItem;
import app.pdf.SpeechInputListener;
import app.quiz.callbacks.PdfOpenClickListener;
import app.history.ItemViewHolder;
import app.viewmodel.TestViewModel;
import adapter.CategoryAdapter;
import quiz.adapter.CategoryViewHolder;
import quiz.adapter.FolderViewHolder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Click listener shared by several screens; {@code type} selects the action,
 * {@code target} and {@code extra} carry the objects that action works on.
 */
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Values 0 to 7 have their own branches, and any other value
     * goes to the snackbar branch.
     */
    public final int type;
    public final Object target;
    public final Object extra;

    public DispatchClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        final Object target = this.target;
        final Object extra = this.extra;

        switch (this.type) {
            case 0: {
                final MainActivity activity = (MainActivity) target;
                final AlertDialog dialog = (AlertDialog) extra;
                dialog.dismiss();
                activity.startActivity(new Intent(activity, PurchaseActivity.class));
                break;
            }
            case 1: {
                final QuizActivity activity = (QuizActivity) target;
                final BottomSheetDialog quizActionDialog = (BottomSheetDialog) extra;
                // The timer is cancelled before the sheet closes so it cannot fire during the ad
                // and exit. Branch 2 does the same for the tap-to-answer screen.
                activity.countDownTimer.cancel();
                quizActionDialog.dismiss();
                activity.showAdThenExit(false, false);
                break;
            }
            case 2: {
                final TapToAnsActivity activity = (TapToAnsActivity) target;
                final BottomSheetDialog quizActionDialog = (BottomSheetDialog) extra;
                activity.countDownTimer.cancel();
                quizActionDialog.dismiss();
                activity.showAdThenExit(false, false);
                break;
            }
            case 3: {
                final TapToAnsActivity activity = (TapToAnsActivity) target;
                boolean networkAvailable = AppUtils.isNetworkAvailable(activity);
                final AlertDialog dialog = (AlertDialog) extra;
                // When online, the dialog always closes. When offline, each click adds one to the
                // activity's skip counter, and the dialog closes only while the counter stays
                // below 3. Starting from 0, the first two offline clicks close it and the third
                // leaves it open. The counter does not change while online.
                if (networkAvailable) {
                    dialog.dismiss();
                } else if (++activity.skippedCount < 3) {
                    dialog.dismiss();
                }
                break;
            }
            case 4: {
                final QuestionAddActivity activity = (QuestionAddActivity) target;

                // Without microphone permission the click only asks for it, with request code 1,
                // so the user must tap again after granting it to start listening.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, 1);
                } else {
                    // The recognizer is created once on first use and then reused from the
                    // activity. Any session still running is stopped first, and a failure from
                    // that stop is ignored so that listening can restart.
                    if (activity.speechRecognizer == null) {
                        activity.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(activity);
                    }
                    try {
                        activity.speechRecognizer.stopListening();
                    } catch (Exception ignored) {
                    }

                    String languageCode = QuestionAddActivity.getLanguageCode(activity.languageIndex);
                    Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    speechIntent.putExtra("android.speech.extra.LANGUAGE", languageCode);

                    // Input ends after 10000 ms of silence, and a minimum input length of 20000 ms
                    // is requested. Both extras are given in milliseconds.
                    speechIntent.putExtra(
                            "android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS",
                            10000
                    );

                    speechIntent.putExtra(
                            "android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS",
                            20000
                    );

                    // Results go to the text layout passed as extra, through a new listener that
                    // is set on every click before startListening.
                    final TextInputLayout textInputLayout = (TextInputLayout) extra;
                    activity.speechRecognizer.setRecognitionListener(
                            new SpeechInputListener(activity, textInputLayout)
                    );
                    activity.speechRecognizer.startListening(speechIntent);
                }
                break;
            }
            case 5: {
                final ItemViewHolder holder = (ItemViewHolder) target;
                final ScanItem item = (ScanItem) extra;
                // Uses the row view's context to open the scan editor, passing the scan id and the
                // origin marker adapter.
                holder.binding.root.getContext()
                        .startActivity(
                                new Intent(holder.binding.root.getContext(), ScanEditActivity.class)
                                        .putExtra("scanId", item.id)
                                        .putExtra("intent", "adapter")
                        );
                break;
            }
            case 6: {
                final CategoryViewHolder holder = (CategoryViewHolder) target;
                final CategoryAdapter presenter = holder.presenter;

                // Only the previously selected row and the newly tapped row are redrawn, so the
                // highlight moves without refreshing the whole list.
                int oldSelectedIndex = presenter.selectedIndex;
                presenter.selectedIndex = holder.getBindingAdapterPosition();

                RecyclerView.Adapter notifier = presenter.notifier;
                notifier.notifyItemRangeChanged(oldSelectedIndex, 1);
                notifier.notifyItemRangeChanged(presenter.selectedIndex, 1);

                final CategoryItem item = (CategoryItem) extra;
                int id = item.id;
                MainActivityHandler handler = presenter.handler;
                // An id of -1 posts a new item named All with id -1 instead of the tapped item.
                // Any other id posts the tapped item itself to selectedCategory.
                if (id == -1) {
                    TestViewModel viewModel = handler.activity.viewModel;
                    CategoryItem allItem = new CategoryItem();
                    allItem.id = -1;
                    allItem.catName = "All";
                    viewModel.selectedCategory.setValue(allItem);
                } else {
                    handler.activity.viewModel.selectedCategory.setValue(item);
                }
                break;
            }
            case 7: {
                final FolderViewHolder holder =
                        (FolderViewHolder) target;

                FavoriteActivity activity = holder.adapter.activity;
                holder.getBindingAdapterPosition();

                QuestionEntry entry = (QuestionEntry) extra;
                long entryId = entry.id;

                // The layout is inflated without a parent and then set as the dialog's custom
                // view.
                View root = activity.getLayoutInflater().inflate(2131492939, null, false);

                // view-binding style lookup of the three choice rows
                int missingId = 2131296550;
                // missingId is set to the view about to be looked up, so if a lookup returns null,
                // the throw below names exactly that view.
                LinearLayout editOption = (LinearLayout) m3.b_2.h(2131296550, root);
                if (editOption != null) {
                    missingId = 2131296866;
                    LinearLayout pdfOption = (LinearLayout) m3.b_2.h(2131296866, root);
                    if (pdfOption != null) {
                        missingId = 2131297071;
                        LinearLayout testOption = (LinearLayout) m3.b_2.h(2131297071, root);
                        if (testOption != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) root;

                            // The dialog is created and shown before the listeners are attached,
                            // so each row listener can be given this dialog instance.
                            AlertDialogBuilder alert = new AlertDialogBuilder(activity, 0);
                            AlertParams params = alert.params;
                            params.title = "Select One";
                            params.view = rootLayout;
                            alert.setPositiveButton(2131886151, new DialogButtonDismissListener(9));

                            final AlertDialog dialog = alert.create();
                            dialog.show();

                            // One counter instance is shared by the LiveData observer and by the
                            // test and PDF listeners, so all of them read the same value when
                            // clicked.
                            AtomicInteger questionCount = new AtomicInteger();

                            activity.viewModel.getQuestionsLiveData(entry.id)
                                    .observe(activity,
                                            new CounterObserver(1, questionCount));

                            testOption.setOnClickListener(
                                    new QuizLauncherListener(activity, questionCount, dialog, entry, 2));

                            editOption.setOnClickListener(
                                    new QuestionClickListener(activity, dialog, entry));

                            pdfOption.setOnClickListener(
                                    new PdfOpenClickListener(activity, questionCount, dialog, entryId, entry));
                            // This break skips the exception below, which is reached only when one
                            // of the three lookups returned null.
                            break;
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // In the snackbar action wrapper, target is the snackbar and extra is the action
                // to run.
                final Snackbar snackbar = (Snackbar) target;
                final View.OnClickListener delegate = (View.OnClickListener) extra;
                // The delegate runs first, then the snackbar is dismissed.
                delegate.onClick(v);
                snackbar.dismiss();
                break;
            }
        }
    }
}
