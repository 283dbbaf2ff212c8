// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package modules;

/** Stand-in for a Dagger module of the transport runtime, built on the application context holder. */
public class ContextModule {
    public final Object context;
    public final int kind;

    public ContextModule(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
