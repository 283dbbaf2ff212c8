// Stand-in for an obfuscated Google Mobile Ads internal (no public class fits); only the members the app calls.
package T1;

/** Stand-in: the background start-up task (R8 name). */
public class K0_2 implements Runnable {
    private final M0_2 manager;

    public K0_2(M0_2 manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.c();
    }
}
