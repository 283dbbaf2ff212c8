package app.tasks;

/**
 * The activity and quiz set that an ad's close callback (AdLifecycleCallback kind 0) returns to.
 */
public final class ResultHolder {
    public final Object activity;
    public final Object entry;

    /**
     * Both values are stored as given, with no null check.
     */
    public ResultHolder(Object activity, Object entry) {
        this.activity = activity;
        this.entry = entry;
    }
}
