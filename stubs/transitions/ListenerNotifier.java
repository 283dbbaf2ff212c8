// Stand-in for an androidx.transition internal (Transition.TransitionNotification and its listener), package-private in the real library.
package transitions;

/** Stand-in: notifies one listener of one transition event. */
public interface ListenerNotifier {
    void dispatch(StageListener listener, Stage stage);
}
