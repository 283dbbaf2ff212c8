// Stand-in for Apache Commons Compress ZipFile internals bundled (R8-renamed, not public API) in the first build.
package registry;

import java.util.LinkedList;
import java.util.function.Function;

/** Stand-in for the lambda that starts a new LinkedList for a name. */
public class LinkedListFactory implements Function {
    public LinkedListFactory(int kind) {
    }

    @Override
    public Object apply(Object name) {
        return new LinkedList();
    }
}
