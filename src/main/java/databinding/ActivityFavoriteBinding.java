package databinding;

import android.view.View;

/** Views of activity_favorite, filled in by FavoriteActivity. */
public final class ActivityFavoriteBinding {
    /**
     * Not final, because FavoriteActivity assigns these after construction.
     */
    public View fab, emptyText, recyclerView, toolbar;
}
