/*
 * Reacts to RecyclerView scrolling in two ways, chosen by type. Types 0 to 3 toggle an extended
 * floating action button on the main screen, a generic recycler binding, the favourites screen and
 * the question edit screen, with type setting how activity is cast. Any other type treats activity
 * as a ScrollBarState, recomputes its thumb sizes and positions from the scroll offsets and
 * ranges, and moves its state between 0 and 1.
 */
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

    public ScrollListener(int type, Object activity) {
        super();
        this.type = type;
        this.activity = activity;
    }

    // Types 0-3 shrink the FAB on scrolling down and extend it on scrolling up or at the top.
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // The 10-pixel threshold ignores small movements: a dy from -10 to 10 leaves the
                // button as it is.
                if (dy > 10) {
                    ExtendedFloatingActionButton fab = mainActivity.binding.fab;
                    if (fab.isExtended()) {
                        fab.shrink();
                    }
                }
                if (dy < -10) {
                    ExtendedFloatingActionButton fab = mainActivity.binding.fab;
                    if (!fab.isExtended()) {
                        fab.extend();
                    }
                }
                // canScrollVertically(-1) is false at the top of the list, and there the button is
                // extended whatever the last delta was.
                if (!mainActivity.binding.recyclerBinding.quizList.canScrollVertically(-1)) {
                    mainActivity.binding.fab.extend();
                    return;
                }
                return;
            case 1:
                RecyclerBinding recyclerBinding = (RecyclerBinding) this.activity;
                ExtendedFloatingActionButton recyclerFab = recyclerBinding.fab;
                if (dy > 10 && recyclerFab.isExtended()) {
                    recyclerFab.shrink();
                }
                if (dy < -10 && !recyclerFab.isExtended()) {
                    recyclerFab.extend();
                }
                if (!recyclerBinding.recycler.canScrollVertically(-1)) {
                    recyclerFab.extend();
                    return;
                }
                return;
            case 2:
                FavoriteActivity favoriteActivity = (FavoriteActivity) this.activity;
                if (dy > 10) {
                    ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) favoriteActivity.binding.fab;
                    if (fab.isExtended()) {
                        fab.shrink();
                    }
                }
                if (dy < -10) {
                    ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) favoriteActivity.binding.fab;
                    if (!fab.isExtended()) {
                        fab.extend();
                    }
                }
                if (!((RecyclerView) favoriteActivity.binding.recyclerView).canScrollVertically(-1)) {
                    ((ExtendedFloatingActionButton) favoriteActivity.binding.fab).extend();
                    return;
                }
                return;
            case 3:
                QuestionsEditActivity questionsEditActivity = (QuestionsEditActivity) this.activity;
                if (dy > 10) {
                    ExtendedFloatingActionButton fab = questionsEditActivity.binding.fab;
                    if (fab.isExtended()) {
                        fab.shrink();
                    }
                }
                if (dy < -10) {
                    ExtendedFloatingActionButton fab = questionsEditActivity.binding.fab;
                    if (!fab.isExtended()) {
                        fab.extend();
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
                int viewHeight = scrollBarState.viewHeight;
                int minThumb = scrollBarState.minThumb;
                // An axis counts as scrollable only when its content range exceeds the view size
                // and the view is at least minThumb long. For a view 1000 high, a range of 800
                // fails and a range of 4000 passes.
                boolean verticalScrollable = computeVerticalScrollRange - viewHeight > 0 && viewHeight >= minThumb;
                scrollBarState.verticalScrollable = verticalScrollable;
                int computeHorizontalScrollRange = scrollBarState.recyclerView.computeHorizontalScrollRange();
                int viewWidth = scrollBarState.viewWidth;
                boolean horizontalScrollable = computeHorizontalScrollRange - viewWidth > 0 && viewWidth >= minThumb;
                scrollBarState.horizontalScrollable = horizontalScrollable;
                // With neither axis scrollable the bar moves to state 0, and setState is called
                // only if the state is not 0 already.
                if (!verticalScrollable && !horizontalScrollable) {
                    if (scrollBarState.scrollState != 0) {
                        scrollBarState.setState(0);
                        return;
                    }
                    return;
                }
                if (verticalScrollable) {
                    // For viewHeight 1000, range 4000 and offset 1000, the offset is (500 + 1000)
                    // * 1000 / 4000 = 375 and the length is min(1000, 1000000 / 4000) = 250. The
                    // length uses integer division, and min keeps it no larger than viewHeight.
                    scrollBarState.verticalThumbOffset = (int) (((viewHeight / 2.0f) + computeVerticalScrollOffset) * viewHeight / computeVerticalScrollRange);
                    scrollBarState.verticalThumbLength = Math.min(viewHeight, (viewHeight * viewHeight) / computeVerticalScrollRange);
                }
                if (scrollBarState.horizontalScrollable) {
                    // The horizontal thumb uses the same formulas with the width, the horizontal
                    // offset and the horizontal range.
                    scrollBarState.horizontalThumbOffset = (int) (((viewWidth / 2.0f) + computeHorizontalScrollOffset) * viewWidth / computeHorizontalScrollRange);
                    scrollBarState.horizontalThumbLength = Math.min(viewWidth, (viewWidth * viewWidth) / computeHorizontalScrollRange);
                }
                int state = scrollBarState.scrollState;
                // Only states 0 and 1 move to 1; any other state is left as it is, so this
                // callback does not override it.
                if (state == 0 || state == 1) {
                    scrollBarState.setState(1);
                    return;
                }
                return;
        }
    }
}
