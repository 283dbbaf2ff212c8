// Stand-in for an Aalto XML internal (the StAX parser fastexcel-reader uses) whose real members are not public.
package scanner;

import config.BaseConfig;

import java.io.IOException;

/** Stand-in for Aalto's XmlScanner: the token source of a stream reader; holds no input, so it ends at once. */
public class XmlTokenizer {
    public BaseConfig config;
    public int attributeCount;
    public AttributeTable attributes;
    public QualifiedName currentName;
    public int depth;

    public int nextFromProlog(boolean isProlog) {
        return -1;
    }

    public int nextFromTree() {
        return -1;
    }

    public Object getLocation() {
        return null;
    }

    public void endParsing() {
    }

    public void closeSource() throws IOException {
    }
}
