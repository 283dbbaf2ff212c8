// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package formats;

/** Stand-in for the transport runtime's Encoding (a named wire format). */
public class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
