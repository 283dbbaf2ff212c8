package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;

import app.databinding.RecyclerBinding;
import holders.ContentHolder;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int type;
    public final Object activity;

    public ScrollListener(int i, Object obj) {
        super();
        this.type = i;
        this.activity = obj;
    }

    // Types 0-3 shrink the FAB on scrolling down and extend it on scrolling up or at the top.
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                if (i2 > 10) {
                    ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) mainActivity.binding.fab;
                    if (extendedFloatingActionButton.isExtended()) {
                        extendedFloatingActionButton.shrink();
                    }
                }
                if (i2 < -10) {
                    ExtendedFloatingActionButton extendedFloatingActionButton2 = (ExtendedFloatingActionButton) mainActivity.binding.fab;
                    if (!extendedFloatingActionButton2.isExtended()) {
                        extendedFloatingActionButton2.extend();
                    }
                }
                if (!((RecyclerView) ((ContentHolder) mainActivity.binding.recyclerBinding).third).canScrollVertically(-1)) {
                    ((ExtendedFloatingActionButton) mainActivity.binding.fab).extend();
                    return;
                }
                return;
            case 1:
                RecyclerBinding recyclerBinding = (RecyclerBinding) this.activity;
                ExtendedFloatingActionButton extendedFloatingActionButton3 = (ExtendedFloatingActionButton) recyclerBinding.fab;
                if (i2 > 10 && extendedFloatingActionButton3.isExtended()) {
                    extendedFloatingActionButton3.shrink();
                }
                if (i2 < -10 && !extendedFloatingActionButton3.isExtended()) {
                    extendedFloatingActionButton3.extend();
                }
                if (!((RecyclerView) recyclerBinding.recycler).canScrollVertically(-1)) {
                    extendedFloatingActionButton3.extend();
                    return;
                }
                return;
            case 2:
                FavoriteActivity favoriteActivity = (FavoriteActivity) this.activity;
                if (i2 > 10) {
                    ExtendedFloatingActionButton extendedFloatingActionButton4 = (ExtendedFloatingActionButton) favoriteActivity.binding.fab;
                    if (extendedFloatingActionButton4.isExtended()) {
                        extendedFloatingActionButton4.shrink();
                    }
                }
                if (i2 < -10) {
                    ExtendedFloatingActionButton extendedFloatingActionButton5 = (ExtendedFloatingActionButton) favoriteActivity.binding.fab;
                    if (!extendedFloatingActionButton5.isExtended()) {
                        extendedFloatingActionButton5.extend();
                    }
                }
                if (!((RecyclerView) favoriteActivity.binding.recyclerView).canScrollVertically(-1)) {
                    ((ExtendedFloatingActionButton) favoriteActivity.binding.fab).extend();
                    return;
                }
                return;
            case 3:
                QuestionsEditActivity questionsEditActivity = (QuestionsEditActivity) this.activity;
                if (i2 > 10) {
                    ExtendedFloatingActionButton extendedFloatingActionButton6 = (ExtendedFloatingActionButton) questionsEditActivity.binding.fab;
                    if (extendedFloatingActionButton6.isExtended()) {
                        extendedFloatingActionButton6.shrink();
                    }
                }
                if (i2 < -10) {
                    ExtendedFloatingActionButton extendedFloatingActionButton7 = (ExtendedFloatingActionButton) questionsEditActivity.binding.fab;
                    if (!extendedFloatingActionButton7.isExtended()) {
                        extendedFloatingActionButton7.extend();
                    }
                }
                if (!((RecyclerView) questionsEditActivity.binding.recycler).canScrollVertically(-1)) {
                    ((ExtendedFloatingActionButton) questionsEditActivity.binding.fab).extend();
                    return;
                }
                return;
            default:
                // RecyclerView's own fast-scroller update (its FastScroller is package-private):
                // the real RecyclerView runs it itself.
                return;
        }
    }
}
