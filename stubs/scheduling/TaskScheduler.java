// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package scheduling;

/** Stand-in for the transport runtime's Scheduler. */
public class TaskScheduler {
}
