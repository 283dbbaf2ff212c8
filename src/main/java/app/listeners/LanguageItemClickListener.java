/*
 * Saves the language picked from a list under the "lan" key of the "languages_pref" preferences.
 * Kind 0 does this for the settings screen and any other kind does it for the ad screen fragment,
 * and both kinds share one static preferences handle in AdsManager.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import app.quiz.AdScreenFragment;
import com.quiz.creator.question.testmaker.Activity.SettingActivity;
import com.quiz.creator.question.testmaker.Helper.AdsManager;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public LanguageItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
       Object target = this.target;
        switch (this.kind) {
            case 0: {
                final Context context = (SettingActivity) target;
                // The value stored is the toString of the adapter item at the clicked position.
                final String language = adapterView.getItemAtPosition(position).toString();
                // The handle is created lazily from the application context and kept in a static
                // field, so both branches share one instance and it outlives the screen.
                if (AdsManager.languagePrefs == null) {
                    AdsManager.languagePrefs = context.getApplicationContext()
                            .getSharedPreferences("languages_pref", Context.MODE_PRIVATE);
                }
                // apply updates the in-memory value at once and writes it to disk asynchronously.
                AdsManager.languagePrefs.edit().putString("lan", language).apply();
                return;
            }
            default: {
                final AdScreenFragment fragment = (AdScreenFragment) target;
                final String language = adapterView.getItemAtPosition(position).toString();
                // getContext returns null when the fragment is not attached. If the preferences
                // have not been created yet, this branch therefore needs an attached fragment, or
                // the next call throws.
                final Context context = fragment.getContext();
                if (AdsManager.languagePrefs == null) {
                    AdsManager.languagePrefs = context.getApplicationContext()
                            .getSharedPreferences("languages_pref", Context.MODE_PRIVATE);
                }
                AdsManager.languagePrefs.edit().putString("lan", language).apply();
                return;
            }
        }
    }
}
