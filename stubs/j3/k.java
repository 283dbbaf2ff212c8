// Stand-in for an obfuscated Material Components drawable/animation internal (R8 name; the real class and its members are not public); only the members the app calls.
package j3;

/** Stand-in: the fading view animator. */
public class k extends o_2 {
}
