package app.listeners;

import android.content.Intent;

import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;

import com.google.android.material.tabs.TabLayout;

public final class MainActivityCallback implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Tab 0 is this screen; the others open Favourites, the add sheet and the XLSX import dialog,
     * then the selection goes back to tab 0 so the same tab can be tapped again.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Returning here on tab 0 also ends the recursion, because selecting tab 0 at the end
        // calls this listener again with position 0.
        if (position == 0) {
            return;
        }
        if (position == 1) {
            activity.startActivity(new Intent(activity, FavoriteActivity.class));
        } else if (position == 2) {
            MainActivity.showAddDialog(activity);
        } else {
            MainActivity.showImportDialog(activity);
        }
        TabLayout.Tab first = tab.parent.getTabAt(0);
        first.select();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting a tab repeats its action. Tab 0 still does nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
