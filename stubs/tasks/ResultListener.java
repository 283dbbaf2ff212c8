// Stand-in for a hidden task class of a bundled library (Lottie's LottieListener).
package tasks;

/** Stand-in: told of a task result. */
public interface ResultListener {
    void onResult(Object result);
}
