// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package encoding;

import java.util.Collections;
import java.util.Set;

/** Stand-in for the transport runtime's CCT destination: its encodings, endpoint and key. */
public class Destination {
    public static final Set<Object> ENCODINGS = Collections.emptySet();
    public String endpoint;
    public String key;
}
