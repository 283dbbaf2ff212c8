// Stand-in for Apache Commons Compress ZipFile internals bundled (R8-renamed, not public API) in the first build.
package registry;

/** Stand-in for ZipArchiveEntry. */
public class NamedEntry {
    public String getName() {
        return null;
    }
}
