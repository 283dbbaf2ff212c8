// Stand-in for an Aalto XML internal (the StAX parser fastexcel-reader uses) whose real members are not public.
package config;

import java.util.HashMap;

/** Stand-in for Aalto's CommonConfig: flag bits, their modifications and the standard property names. */
public class BaseConfig {
    public static final HashMap<String, Integer> knownProperties = new HashMap<>();
    public int flags;
    public int flagMods;

    public BaseConfig(int flags, int flagMods) {
        this.flags = flags;
        this.flagMods = flagMods;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }
}
