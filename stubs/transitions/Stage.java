// Stand-in for an androidx.transition internal (Transition.TransitionNotification and its listener), package-private in the real library.
package transitions;

/** Stand-in: the transition a notification is about. */
public interface Stage {
}
