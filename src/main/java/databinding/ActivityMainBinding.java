/*
 * Holds the main screen's views for the activity. The caller builds every view and passes it in,
 * and the constructor stores some of them under more than one field name.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import holders.ContentHolder;

/** Binding of activity_main; the listeners read some views under a second name. */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final MaterialButton themeButton, addButton, profileButton, premiumButton, emptyButton;
    public final ContentHolder content, recyclerBinding, recyclerContainer;
    public final ExtendedFloatingActionButton fabAdd, fab, extendedFab;
    public final TextView premiumText;

    public ActivityMainBinding(ConstraintLayout root, TabLayout tabLayout, MaterialButton themeButton,
            MaterialButton addButton, ContentHolder content, ExtendedFloatingActionButton fab,
            MaterialButton profileButton, MaterialButton premiumButton, TextView premiumText) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.themeButton = themeButton;
        this.addButton = addButton;
        // All three names refer to the same ContentHolder, so code using any of them sees the same
        // views.
        this.content = this.recyclerBinding = this.recyclerContainer = content;
        // Read from content during construction, so content must not be null, and a later change
        // to content.emptyButton does not reach this field.
        this.emptyButton = content.emptyButton;
        // fabAdd, fab and extendedFab are one and the same button.
        this.fabAdd = this.fab = this.extendedFab = fab;
        this.profileButton = profileButton;
        this.premiumButton = premiumButton;
        this.premiumText = premiumText;
    }
}
