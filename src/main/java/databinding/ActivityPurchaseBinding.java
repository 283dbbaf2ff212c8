/*
 * Bundles the purchase screen's views in final fields. The caller looks up each view and passes it
 * to the constructor, which only stores them.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of the purchase screen (layout activity_purchase). */
public final class ActivityPurchaseBinding {
    public final CoordinatorLayout root;
    public final MaterialButton actionView;
    public final TextView lifetimeText;
    /**
     * The three-month plan is a tappable row with its own price and title views; yearButton,
     * yearPrice and yearTitle form the same trio for the yearly plan.
     */
    public final RelativeLayout threeMonthButton;
    public final TextView threeMonthPrice;
    public final MaterialTextView threeMonthTitle;
    public final ConstraintLayout content;
    public final MaterialToolbar toolbar;
    public final RelativeLayout yearButton;
    public final TextView yearPrice;
    public final TextView yearTitle;

    /**
     * Several parameters share a type (TextView, RelativeLayout), so two passed in the wrong order
     * still compile but bind the wrong views; keep the order root, action, lifetime, three-month
     * trio, content, toolbar, year trio.
     */
    public ActivityPurchaseBinding(CoordinatorLayout root, MaterialButton actionView, TextView lifetimeText, RelativeLayout threeMonthButton,
            TextView threeMonthPrice, MaterialTextView threeMonthTitle, ConstraintLayout content, MaterialToolbar toolbar,
            RelativeLayout yearButton, TextView yearPrice, TextView yearTitle) {
        this.root = root;
        this.actionView = actionView;
        this.lifetimeText = lifetimeText;
        this.threeMonthButton = threeMonthButton;
        this.threeMonthPrice = threeMonthPrice;
        this.threeMonthTitle = threeMonthTitle;
        this.content = content;
        this.toolbar = toolbar;
        this.yearButton = yearButton;
        this.yearPrice = yearPrice;
        this.yearTitle = yearTitle;
    }
}
