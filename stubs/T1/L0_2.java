// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package T1;

/** Stand-in: the start-up status listener (R8 name). */
public class L0_2 {
    public L0_2(M0_2 manager) {
    }
}
