// Stand-in for an androidx.transition internal (Transition.TransitionNotification and its listener), package-private in the real library.
package transitions;

/** Stand-in: a transition listener. */
public interface StageListener {
    void onStart(Stage stage);

    void onEnd(Stage stage);

    void onCancel(Stage stage);

    /**
     * Unlike androidx, onPause and onResume get no transition argument.
     */
    void onPause();

    void onResume();
}
