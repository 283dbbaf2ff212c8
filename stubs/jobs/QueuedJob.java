// Stand-in for a Google Mobile Ads internal (play-services-ads cannot be had here); only the members the app reaches.
package jobs;

/** Stand-in: a queued SDK job. */
public class QueuedJob {
    public void process() {
    }
}
