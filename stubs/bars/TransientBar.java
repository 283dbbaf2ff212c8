// Stand-in for Material Components internals in their R8-shrunk form: the real class keeps these members hidden.
package bars;

/** Stand-in for BaseTransientBottomBar's hidden manager callback. */
public class TransientBar {
    public Object managerCallback;
}
