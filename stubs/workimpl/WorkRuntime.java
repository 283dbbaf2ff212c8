// Stand-in for WorkManager (androidx.work:work-runtime, Google Maven only, not reachable here); only the members the app reaches.
package workimpl;

import android.content.Context;

import specs.TaskSpec;

/** Stand-in for WorkManagerImpl: its database and WorkSpec DAO (which knows no work here). */
public class WorkRuntime {
    private static final WorkRuntime INSTANCE = new WorkRuntime();
    public final Database database = new Database();

    public static WorkRuntime getInstance(Context context) {
        return INSTANCE;
    }

    /** Stand-in for WorkDatabase. */
    public static class Database {
        public SpecDao specDao() {
            return new SpecDao();
        }
    }

    /** Stand-in for WorkSpecDao. */
    public static class SpecDao {
        public TaskSpec getSpec(String id) {
            // Always null; WorkManager returns the stored spec if any.
            return null;
        }
    }
}
