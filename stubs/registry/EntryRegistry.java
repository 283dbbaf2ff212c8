// Stand-in for Apache Commons Compress ZipFile internals bundled (R8-renamed, not public API) in the first build.
package registry;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for ZipFile: its entries by name. */
public class EntryRegistry {
    public final Map entriesByName = new HashMap();
}
