// Stand-in for WorkManager (androidx.work:work-runtime, Google Maven only, not reachable here); only the members the app reaches.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for WorkManager's input Data. */
public class Data {
    public final Map<String, Object> values = new HashMap<>();

    public String getString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }
}
