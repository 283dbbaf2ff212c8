// Stand-in for an Aalto XML internal (the StAX parser fastexcel-reader uses) whose real members are not public.
package scanner;

/** Stand-in for Aalto's AttributeCollector. */
public class AttributeTable {
    public int count;
    public int hashSize;
    public int spillEnd;
    public int[] hashArea;
    public QualifiedName[] names;
    public String allValues;
    public int[] valueOffsets;
    public char[] valueChars;
}
