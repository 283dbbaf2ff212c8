/*
 * Lists the saved drafts. onCreate wires the adapter to the view model's scans LiveData, the
 * button to ButtonClickListener kind 0, and the search field to this activity's TextWatcher, whose
 * afterTextChanged hands each edit to the adapter's filter. Back presses may first show an
 * interstitial.
 */
package com.quiz.creator.question.testmaker.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quiz.creator.question.testmaker.Helper.AdsManager;

import app.databinding.RecyclerBinding;
import app.history.HistoryAdapter;
import app.listeners.AdLifecycleCallback;
import app.listeners.ButtonClickListener;
import app.listeners.ListObserver;
import app.viewmodel.ScanViewModel;

/**
 * The saved drafts of the text editor: searched by title, opened by a tap, deleted by a long
 * press; the button starts a new draft.
 */
public class ScannerActivity extends AppCompatActivity implements TextWatcher {
    public static final int DEFAULT_FLAG = 0;
    public static int initialState = 0;
    public RecyclerBinding binding;
    public ScanViewModel viewModel;
    public HistoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The view model is scoped to this activity, so it and its scans survive a rotation.
        viewModel = new ViewModelProvider(this).get(ScanViewModel.class);
        adapter = new HistoryAdapter(this);
        binding.recycler.setAdapter(adapter);
        // Observed with this activity as owner, so updates arrive only while it is started and
        // stop on destroy.
        viewModel.scans.observe(this, new ListObserver(this, binding, 0));
        binding.fab.setOnClickListener(new ButtonClickListener(0, this));
        binding.searchInput.addTextChangedListener(this);
    }

    @Override
    public void onBackPressed() {
        // The exit interstitial shows when one is loaded; its callback closes the screen.
        if (AdsManager.interstitialAd != null && !AdsManager.adLoading) {
            // The callback is set before show, so it is already in place when the ad is dismissed.
            AdsManager.interstitialAd.setFullScreenContentCallback(new AdLifecycleCallback(2, this));
            AdsManager.interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Filter runs the query off the UI thread, and a newer request replaces one that has not
        // started yet, so fast typing filters only the latest text.
        adapter.getFilter().filter(s);
    }
}
