// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package factories;

import holders.ValueHolder;
import inject.Provider;

/** Stand-in for the transport runtime's uploader factory. */
public class UploaderFactory {
    public ValueHolder contextSource;
    public Provider storeSource;
    public Provider executorSource;
    public TripleFactory runtimeSource;
    public Provider clockSource;
    public Provider secondExecutorSource;
    public Provider thirdExecutorSource;
}
