// Stand-in for a hidden task class of a bundled library (Lottie's LottieTask); only the members the app reaches.
package tasks;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: a task result and its listeners. */
public class ResultTask {
    public TaskResult result;
    /**
     * Keeps duplicate listeners, unlike Lottie's LinkedHashSet, which adds each once.
     */
    public final List<ResultListener> successListeners = new ArrayList<>();
    public final List<ResultListener> failureListeners = new ArrayList<>();
}
