// Stand-in for an Aalto XML internal (the StAX parser fastexcel-reader uses) whose real members are not public.
package scanner;

/** Stand-in for Aalto's PName: a parsed element or attribute name. */
public class QualifiedName {
    public String prefixedName;
    public String namespace;
    public String localName;

    public boolean matches(String namespace, String localName) {
        return java.util.Objects.equals(this.localName, localName) && java.util.Objects.equals(this.namespace, namespace);
    }
}
