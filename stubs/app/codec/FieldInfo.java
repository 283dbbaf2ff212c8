// Stand-in for firebase-encoders' FieldDescriptor (Google Maven only, not reachable here).
package app.codec;

/** Stand-in: names one field of an encoded record. */
public final class FieldInfo {
    public final String name;

    public FieldInfo(String name) {
        this.name = name;
    }
}
