/*
 * Lets a user write a question and four answers A to D in five text fields, pick the correct
 * answer in a radio group, and submit it. The question id, category name and mode flag come from
 * the launching intent or from saved state, and questions for that id are observed from the view
 * model. A menu opens settings, an emoticon picker or the scan-and-edit screen. Emoticons picked
 * in a bottom sheet are inserted into whichever field has focus. Back navigation may show a
 * preloaded interstitial before finishing, and free users get one preloaded here.
 */
package com.quiz.creator.question.testmaker.Activity.quizAdmin;

import app.listeners.DialogDismissListener;
import app.listeners.DispatchClickListener;
import app.listeners.BackPressCallback;
import app.listeners.LiveDataObserver;

import app.pdf.AnswerCheckListener;
import app.pdf.QuestionButtonListener;
import app.pdf.QuestionDisplayTask;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import databinding.DialogListBinding;
import databinding.QuestionAddBinding;

import app.viewmodel.TestViewModel;

import toast.ToastHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.quiz.creator.question.testmaker.R;
import com.quiz.creator.question.testmaker.Activity.ScanEditActivity;
import com.quiz.creator.question.testmaker.Activity.SettingActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;
import com.quiz.creator.question.testmaker.Helper.ResultCallback;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import model.Question;

import dialog.LoadingHelper;
import adapters.EmoticonAdapter;

public class QuestionAddActivity extends AppCompatActivity implements TextWatcher, ResultCallback {
    /**
     * Default question id used when neither saved state nor the intent supplies one.
     */
    public static final int NO_ID = 0;

    public QuestionAddBinding binding;

    public String categoryName;
    public int indexPos;
    public long questionId;
    public String checkIntent;
    /**
     * Bound to the main looper so delayed tasks run on the UI thread; onDestroy clears everything
     * queued here.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final QuestionDisplayTask backRunnable = new QuestionDisplayTask(this, 1);
    public LoadingHelper helper;
    public TestViewModel testViewModel;
    public long shownQuizCatId;
    public int questionCount;
    public SharedPreferences languagePrefs;
    public int languageIndex = 0;
    /**
     * Ordered as question, answer A, B, C, D; onCreate gives every layout the same end-icon
     * listener type.
     */
    public TextInputLayout[] layouts;

    public SpeechRecognizer speechRecognizer;
    public final ArrayList<Question> pendingItems = new ArrayList<>();
    public final ArrayList wordList = new ArrayList<>();
    /**
     * Filled from the first line of the emoticon asset and indexed by onResult.
     */
    public final ArrayList emoticons = new ArrayList<>();
    public int selectedIndex = 0;
    public long shownQuestionId;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QuestionAddBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // Saved state wins over intent extras, so a recreated activity (for example after
        // rotation) keeps its values instead of rereading the intent.
        if(savedInstanceState!=null){
            indexPos = savedInstanceState.getInt("state_index_pos",0);
            questionId = savedInstanceState.getLong("state_qus_id",NO_ID);
            checkIntent = savedInstanceState.getString("state_check_intent");
            categoryName = savedInstanceState.getString("state_cat_name");
        }else {
            questionId = getIntent().getLongExtra("qusId", NO_ID);
            indexPos = getIntent().getIntExtra("index_pos", 0);
            checkIntent = getIntent().getStringExtra("check_Intent");
            categoryName = getIntent().getStringExtra("category_name");
        }

        if(categoryName!=null)
            binding.toolbar.setTitle(categoryName);


        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        helper = new LoadingHelper(this);
        languagePrefs = getSharedPreferences("languages",MODE_PRIVATE);
        layouts = new TextInputLayout[]{binding.questionLayout,binding.answerALayout,binding.answerBLayout,binding.answerCLayout,binding.answerDLayout};
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

        // Every field reports to this activity's onTextChanged, so the submit button and buttonTwo
        // are recomputed after each edit in any of the five fields.
        binding.questionInput.addTextChangedListener(this);
        binding.answerAInput.addTextChangedListener(this);
        binding.answerBInput.addTextChangedListener(this);
        binding.answerCInput.addTextChangedListener(this);
        binding.answerDInput.addTextChangedListener(this);
        binding.answerGroup.setOnCheckedChangeListener(new AnswerCheckListener(this));
        binding.submitButton.setOnClickListener(new QuestionButtonListener(this,0));
        binding.buttonOne.setOnClickListener(new QuestionButtonListener(this,1));
        binding.buttonTwo.setOnClickListener(new QuestionButtonListener(this,2));
        binding.buttonThree.setOnClickListener(new QuestionButtonListener(this,3));
        for (final TextInputLayout layout : layouts)
            layout.setEndIconOnClickListener(new DispatchClickListener(4, this, layout));


       SharedPreferences sharedPreferences = getSharedPreferences("in_app_purchase", MODE_PRIVATE);
       // Free users get an interstitial preloaded for the back navigation.
       final boolean premium = sharedPreferences.getBoolean("premium",false);

        // Preloads only when the user is not premium, no load is already running and no ad is
        // cached, so repeated onCreate calls do not start duplicate loads.
        if(!premium && !AdsManager.adLoading && AdsManager.interstitialAd==null){
            SharedPreferences adsPreferences = AdsManager.getAdsPreferences(this);
            AdsManager.loadAd(this,adsPreferences.getString("add_qus",""));
        }


        testViewModel.getQuestionsLiveData(questionId).observe(this, new LiveDataObserver(2,this));

        // Only the first line of the asset is used: it is split on commas and replaces the
        // emoticon list. On an IOException a toast is shown and the list keeps its previous
        // contents.
        try(BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("emoticons1.txt")))) {
            final ArrayList strings = new ArrayList<>();
            for (String line = reader.readLine();line!= null; line = reader.readLine())
                strings.add(line);

            if (!strings.isEmpty()){
                final String[] emojis = ((String) strings.get(0)).split(",");
                emoticons.clear();
                emoticons.addAll(Arrays.asList(emojis));
            }
        }catch (IOException e){
            ToastHelper.makePlain(this,"Error reading corrector: " + e.getMessage(),Toast.LENGTH_SHORT).show();
        }

        // Comparing from the literal also handles a null checkIntent, which falls to the "add"
        // label.
        if("intent".equals(checkIntent)){
            binding.submitButton.setText(R.string.next);
        }else{
            binding.submitButton.setText(R.string.add);
        }

        getOnBackPressedDispatcher().addCallback(new BackPressCallback(this,4));

    }


    /**
     * Maps a stored language index to a tag and appends the default locale's country. Example:
     * index 4 with country "US" gives "es-US"; index 0 or any index outside 1 to 12 gives "en-"
     * plus the country.
     */
    public static String getLanguageCode(int languageIndex) {
        final String tag;
        switch (languageIndex){
            case 1:
                tag = "hi";
                break;
            case 2:
                tag = "ur";
                break;
            case 3:
                tag = "bn";
                break;
            case 4:
                tag = "es";
                break;
            case 5:
                tag = "fr";
                break;
            case 6:
                tag = "de";
                break;
            case 7:
                tag = "ar";
                break;
            case 8:
                tag = "ne";
                break;
            case 9:
                tag = "zh";
                break;
            case 10:
                tag = "ru";
                break;
            case 11:
                tag = "pt";
                break;
            case 12:
                tag = "id";
                break;
            default:
                tag = "en";
                break;
        }
        return tag + "-"+ Locale.getDefault().getCountry();
    }

    /**
     * Inserts at the selection start without replacing any selected text; getSelectionStart
     * returns -1 when there is no selection, so the max clamps that to the start of the text.
     */
    public static void insertAtCursor(EditText editText , String s) {
        final int index = Math.max(0, editText.getSelectionStart());
        final Editable text = editText.getText();
        if (text != null)
            text.insert(index,s);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // buttonTwo is shown while at least one answer field is still empty
        if (wordList.size() >= 4 && binding.questionInput.getText().toString().length()>0 )
            binding.buttonTwo.setVisibility((binding.answerAInput.getText() == null || binding.answerAInput.getText().toString().isEmpty())
                    || (binding.answerBInput.getText() == null || binding.answerBInput.getText().toString().isEmpty())
                    || (binding.answerCInput.getText() == null || binding.answerCInput.getText().toString().isEmpty())
                    || (binding.answerDInput.getText() == null || binding.answerDInput.getText().toString().isEmpty()) ? View.VISIBLE : View.GONE);
        else
            binding.buttonTwo.setVisibility(View.GONE);
        updateSubmitState();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
    }


    public final void updateSubmitState() {
        // Trimming means a question of only spaces disables submit, the same as an empty one.
        final boolean enabled = binding.questionInput.getText() != null && !(binding.questionInput.getText().toString().trim().length() <= 0);
        binding.submitButton.setEnabled(enabled);
        binding.submitButton.setClickable(enabled);

    }


    @Override
    public final void onResume() {
        super.onResume();
        // Rereading on every resume picks up a value stored while the activity was paused.
        languageIndex = languagePrefs.getInt("lan",0);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_icon_menu,menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            // The toolbar home arrow goes through the same ad check as back navigation.
            case android.R.id.home:
                this.navigateBack();
                break;
            // settings
            case 2131296336:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            // emoticon picker
            case 2131296333:
                // The sheet cannot be cancelled by back or by touching outside, so it closes only
                // through the close button's listener.
                final DialogListBinding dialogBinding = DialogListBinding.inflate(getLayoutInflater());
                final BottomSheetDialog dialog = new BottomSheetDialog(QuestionAddActivity.this);
                dialog.setDismissWithAnimation(true);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialogBinding.emoticonList.setAdapter(new EmoticonAdapter(emoticons,this));
                dialog.setContentView(dialogBinding.getRoot());
                dialog.create();
                dialog.show();
                dialogBinding.closeButton.setOnClickListener(new DialogDismissListener(dialog,10));
                break;
            // scan and edit
            case 2131296335:
                // Passes the current question id and category to the scan screen and finishes this
                // one; being the last case, it needs no break.
                startActivity(new Intent(this, ScanEditActivity.class)
                        .putExtra("qusId",questionId)
                        .putExtra("intent","intent")
                        .putExtra("category_name",categoryName));
                finish();
        }
        // Every branch still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the interstitial only when the "back_on" ads setting is on (default true), an ad is
     * cached and none is loading; it then posts a task after 1000 ms. Otherwise the activity
     * finishes at once.
     */
    public final void navigateBack(){
        final SharedPreferences adsPreferences = AdsManager.getAdsPreferences(this);
        final boolean backOn = adsPreferences.getBoolean("back_on",true);
        if(backOn && AdsManager.interstitialAd != null && !AdsManager.adLoading){
            helper.showAd();
            final QuestionDisplayTask runnable = new QuestionDisplayTask(this, 0);
            handler.postDelayed(runnable,1000L);
        }else{
            finish();
        }
    }

    /**
     * Returns 1 for the question and 2 to 5 for answers A to D, or -1 if none is focused;
     * onResult's switch depends on this numbering.
     */
    public final int getFocusedFieldIndex() {
        if (binding.questionInput.isFocused())     return 1;
        if (binding.answerAInput.isFocused())      return 2;
        if (binding.answerBInput.isFocused())      return 3;
        if (binding.answerCInput.isFocused())      return 4;
        if (binding.answerDInput.isFocused())      return 5;
        return -1;
    }

    @Override
    public final void onResult(int resultIndex) {
        final int index = getFocusedFieldIndex();
        // The index is clamped into the list's range. Example: with 30 emoticons, 45 becomes 29
        // and -3 becomes 0.
        final String emoticon = (String) emoticons.get(Math.max(0,Math.min(resultIndex, emoticons.size() - 1)));
        // With index -1 no case matches, so the picked emoticon is dropped when no field has
        // focus.
        switch (index){
            case 1:
                insertAtCursor(binding.questionInput, emoticon);
                break;
            case 2:
                insertAtCursor(binding.answerAInput,emoticon);
                break;
            case 3:
                insertAtCursor(binding.answerBInput,emoticon);
                break;
            case 4:
                insertAtCursor(binding.answerCInput,emoticon);
                break;
            case 5:
                insertAtCursor(binding.answerDInput,emoticon);
                break;
        }

    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads back from savedInstanceState.
        outState.putInt("state_index_pos",indexPos);
        outState.putLong("state_qus_id",questionId);
        outState.putString("state_check_intent",checkIntent);
        outState.putString("state_cat_name",categoryName);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing all pending callbacks stops a delayed task from navigateBack running after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Releases the recognizer created in onCreate.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and a grant needs no action here; only a denial shows a
        // toast.
        if(requestCode == 1){
            // An empty result array counts as denied, which happens when the request is
            // interrupted; a first result other than granted also counts as denied.
            final boolean denied = grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED;
            if (denied)
                ToastHelper.makePlain(this,"Permission Denial",Toast.LENGTH_LONG).show();
        }
    }
}
