// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package T1;

/** Stand-in: an ad response (R8 name). */
public class z0_2 {
}
