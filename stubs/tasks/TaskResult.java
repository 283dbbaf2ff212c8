// Stand-in for a hidden task class of a bundled library (Lottie's LottieResult).
package tasks;

/** Stand-in: a value or an exception. */
public class TaskResult {
    public Object value;
    public Throwable exception;
}
