// Stand-in for a hidden fastexcel-reader internal (not public API); only the members the app reaches.
package spreadsheet.support;

/** Stand-in: the reader's abstract support base. */
public abstract class AbstractSupport {
}
