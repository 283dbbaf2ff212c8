// Stand-in for a hidden fastexcel-reader internal (not public API); only the members the app reaches.
package spreadsheet.model;

/** Stand-in: a holder of one read value. */
public class ValueHolder {
    public Object value;
}
