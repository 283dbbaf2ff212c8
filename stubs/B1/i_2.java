// Stand-in for the Firebase/Google datatransport runtime (transport-runtime, Google Maven only), which cannot be had here.
package B1;

/** Stand-in for the transport runtime's TransportContext: backend name and priority. */
public class i_2 {
    public String a;
    public y1.c_2 c;
}
