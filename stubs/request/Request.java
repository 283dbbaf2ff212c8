// Stand-in for Volley as bundled (obfuscated) inside Google Mobile Ads, which cannot be had here.
package request;

import retry.RetryPolicy;

/** Stand-in for a Volley Request; it is queued but never sent. */
public class Request implements Comparable<Request> {
    public Object requestQueue;
    public int sequence;
    public boolean shouldCache = true;

    public Request(Object listener, RetryPolicy retryPolicy) {
    }

    public void addMarker(String tag) {
    }

    @Override
    public int compareTo(Request other) {
        // Orders by sequence only, while Volley first orders by priority, higher first.
        return Integer.compare(sequence, other.sequence);
    }
}
