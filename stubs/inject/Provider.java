// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package inject;

/** Stand-in for javax.inject.Provider as the transport runtime uses it. */
public interface Provider {
    Object get();
}
