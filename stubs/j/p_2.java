// Stand-in for an R8-renamed AndroidX internal of the bundled libraries (not public API), kept under its R8 name.
package j;

/** Stand-in for appcompat's serial executor: a() schedules the next queued task. */
public class p_2 {
    public void a() {
    }
}
