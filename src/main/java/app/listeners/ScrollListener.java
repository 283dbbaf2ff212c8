package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.quiz.creator.question.testmaker.Activity.MainActivity;
import com.quiz.creator.question.testmaker.Activity.quiz.FavoriteActivity;
import com.quiz.creator.question.testmaker.Activity.quizAdmin.QuestionsEditActivity;

import app.databinding.RecyclerBinding;
import app.scroll.ScrollBarState;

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
                    ExtendedFloatingActionButton extendedFloatingActionButton = mainActivity.binding.fab;
                    if (extendedFloatingActionButton.isExtended()) {
                        extendedFloatingActionButton.shrink();
                    }
                }
                if (i2 < -10) {
                    ExtendedFloatingActionButton extendedFloatingActionButton2 = mainActivity.binding.fab;
                    if (!extendedFloatingActionButton2.isExtended()) {
                        extendedFloatingActionButton2.extend();
                    }
                }
                if (!mainActivity.binding.recyclerBinding.third.canScrollVertically(-1)) {
                    mainActivity.binding.fab.extend();
                    return;
                }
                return;
            case 1:
                RecyclerBinding recyclerBinding = (RecyclerBinding) this.activity;
                ExtendedFloatingActionButton extendedFloatingActionButton3 = recyclerBinding.fab;
                if (i2 > 10 && extendedFloatingActionButton3.isExtended()) {
                    extendedFloatingActionButton3.shrink();
                }
                if (i2 < -10 && !extendedFloatingActionButton3.isExtended()) {
                    extendedFloatingActionButton3.extend();
                }
                if (!recyclerBinding.recycler.canScrollVertically(-1)) {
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
                    ExtendedFloatingActionButton extendedFloatingActionButton6 = questionsEditActivity.binding.fab;
                    if (extendedFloatingActionButton6.isExtended()) {
                        extendedFloatingActionButton6.shrink();
                    }
                }
                if (i2 < -10) {
                    ExtendedFloatingActionButton extendedFloatingActionButton7 = questionsEditActivity.binding.fab;
                    if (!extendedFloatingActionButton7.isExtended()) {
                        extendedFloatingActionButton7.extend();
                    }
                }
                if (!questionsEditActivity.binding.recycler.canScrollVertically(-1)) {
                    questionsEditActivity.binding.fab.extend();
                    return;
                }
                return;
            default:
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                ScrollBarState scrollBarState = (ScrollBarState) this.activity;
                int computeVerticalScrollRange = scrollBarState.recyclerView.computeVerticalScrollRange();
                int i3 = scrollBarState.viewHeight;
                int i4 = scrollBarState.minThumb;
                boolean z = computeVerticalScrollRange - i3 > 0 && i3 >= i4;
                scrollBarState.verticalScrollable = z;
                int computeHorizontalScrollRange = scrollBarState.recyclerView.computeHorizontalScrollRange();
                int i5 = scrollBarState.viewWidth;
                boolean z2 = computeHorizontalScrollRange - i5 > 0 && i5 >= i4;
                scrollBarState.horizontalScrollable = z2;
                if (!z && !z2) {
                    if (scrollBarState.scrollState != 0) {
                        scrollBarState.setState(0);
                        return;
                    }
                    return;
                }
                if (z) {
                    scrollBarState.verticalThumbOffset = (int) (((i3 / 2.0f) + computeVerticalScrollOffset) * i3 / computeVerticalScrollRange);
                    scrollBarState.verticalThumbLength = Math.min(i3, (i3 * i3) / computeVerticalScrollRange);
                }
                if (scrollBarState.horizontalScrollable) {
                    scrollBarState.horizontalThumbOffset = (int) (((i5 / 2.0f) + computeHorizontalScrollOffset) * i5 / computeHorizontalScrollRange);
                    scrollBarState.horizontalThumbLength = Math.min(i5, (i5 * i5) / computeHorizontalScrollRange);
                }
                int i6 = scrollBarState.scrollState;
                if (i6 == 0 || i6 == 1) {
                    scrollBarState.setState(1);
                    return;
                }
                return;
        }
    }
}
