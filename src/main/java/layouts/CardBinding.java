/*
 * Groups the views of one quiz-set card, all supplied by the caller; the constructor only stores
 * them.
 */
package layouts;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of a quiz-set card (layout item_quiz_card). */
public final class CardBinding {
    /**
     * root and card are separate parameters; a caller may pass the same card view for both.
     */
    public final MaterialCardView root, card;
    public final ShapeableImageView icon;
    public final MaterialButton button;
    public final ProgressBar progress;
    public final TextView title, percent, updated;

    public CardBinding(MaterialCardView root, MaterialCardView card, ShapeableImageView icon, MaterialButton button,
            ProgressBar progress, TextView title, TextView percent, TextView updated) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.button = button;
        this.progress = progress;
        this.title = title;
        this.percent = percent;
        this.updated = updated;
    }
}
