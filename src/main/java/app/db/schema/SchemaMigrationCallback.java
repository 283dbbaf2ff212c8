/*
 * Creates, drops, opens and validates the SQLite schemas of four Room databases from one delegate:
 * a category table, a scan table, a test and question pair, and a set of WorkManager tables. The
 * `variant` field, fixed by the constructor, picks the branch that each hook takes, and each
 * branch casts `database` to the concrete type it expects. Room's open helper calls these hooks:
 * `createAllTables` and `onCreate` for a new file, `onPreMigrate` before migrations,
 * `onValidateSchema` to compare the live schema with the expected one, and `onOpen` once the
 * connection is ready. `onOpen` stores the connection and starts the invalidation tracker before
 * passing the connection to the database's registered callbacks.
 */
package app.db.schema;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.RoomDatabase.Callback;

import androidx.room.RoomOpenHelper;

import androidx.work.impl.WorkDatabase_Impl;

import androidx.room.util.DBUtil;
import com.quiz.creator.question.testmaker.Database.CatDatabase_Impl;
import com.quiz.creator.question.testmaker.Database.ScanDatabase_Impl;
import com.quiz.creator.question.testmaker.Database.TestDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomOpenHelper.ValidationResult;

import androidx.room.RoomDatabase;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;

/**
 * LOGIC:
 * Room Database 4 file ka schema structure check karke ready rakhta hai.
 */
public final class SchemaMigrationCallback extends RoomOpenHelper.Delegate {
    /**
     * Selects the branch in every switch below: 0 is Category, 1 is ScanEntity, 2 is the test and
     * question tables, and any other value falls to the default work-table branches. It must agree
     * with the runtime type of `database`, because each branch casts to one concrete type and a
     * mismatch throws ClassCastException.
     */
    public final int variant;
    /**
     * The generated Room database that the hooks act on. `onOpen` writes its `mDatabase` field and
     * starts its invalidation tracker, and every hook reads its `mCallbacks` list.
     */
    public final RoomDatabase database;

    // Constructor 1: For Work Database
    public SchemaMigrationCallback(WorkDatabase_Impl workDatabase_impl) {
        // The argument is the schema version of the database.
        super(12);
        // Any value other than 0, 1 or 2 would reach the same default branches; 3 is the one used
        // here for the work tables.
        this.variant = 3;
        this.database = workDatabase_impl;
    }

    // Constructor 2: For Test Database
    public SchemaMigrationCallback(TestDatabase_Impl testDatabase_impl) {
        // Selects the branches that build and check both `Test_database` and `Question_database`.
        super(3);
        this.variant = 2;
        this.database = testDatabase_impl;
    }

    // Constructor 3: For Category and Scan Databases
    public SchemaMigrationCallback(RoomDatabase roomDatabase, int variant) {
        // Category and scan share schema version 1, so the caller's variant decides which tables
        // are built. Pass 0 only with a CatDatabase_Impl and 1 only with a ScanDatabase_Impl; any
        // other value sends every hook to the default branches, which cast to WorkDatabase_Impl.
        super(1);
        this.variant = variant;
        this.database = roomDatabase;
    }

    /**
     * Runs the CREATE statements for the selected variant and then records that variant's identity
     * hash. Every statement uses IF NOT EXISTS, so running it against a file that already has
     * these tables leaves their rows and layout untouched.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase sqLiteDatabase) {
        switch (this.variant) {
            case 0:
                // Category table creation
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catName` TEXT NOT NULL)");
                // The same two statements close every branch, and only the hash literal differs
                // between them. The hash is written only after the variant's own tables exist.
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed key 42 keeps the master table to a single row: a second run replaces
                // the stored hash instead of adding another row.
                sqLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8900b91170555d18f4899b5738f4d661')");
                break;
            case 1:
                // Scan Entity table creation
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ScanEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT, `img` TEXT, `time` TEXT)");
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4761458aa23f587db933800d2731d849')");
                break;
            case 2:
                // Test & Question tables creation
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Test_database` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `s_id` INTEGER NOT NULL, `test_title` TEXT, `test_Date` TEXT, `time_taken` TEXT, `last_score` INTEGER NOT NULL, `total_time` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL)");
                // Question_database declares no foreign key to Test_database, so nothing in the
                // schema links a question row to a test row, and deleting a test removes no
                // questions.
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Question_database` (`questionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quizCatId` INTEGER NOT NULL, `questions` TEXT, `optionA` TEXT, `optionB` TEXT, `optionC` TEXT, `optionD` TEXT, `correctAns` INTEGER NOT NULL, `selectedAns` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58c88bb6713389126fcf8c51a2512baa')");
                break;
            default:
                // All Work Database tables and indices creation
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Each foreign-key column gets its own non-unique index. The index names must
                // match the Index entries built in onValidateSchema, or validation fails.
                sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // This table has 25 columns. Only input_merger_class_name, required_network_type
                // and content_uri_triggers may be NULL, which matches the false NOT NULL flags
                // given for them in onValidateSchema.
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // SystemIdInfo keys on work_spec_id alone, so each WorkSpec id can have at most
                // one system id row. It has a foreign key but no index.
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference is a plain key/value table with no foreign key, so it survives
                // deletion of WorkSpec rows.
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sqLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
        }
    }

    /**
     * Drops only the selected variant's tables. IF EXISTS makes a missing table a no-op instead of
     * an error. room_master_table is not dropped here.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase sqliteDatabase) {
        switch (this.variant) {
            case 0:
                // Category table deletion
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `Category`");
                // The cast assumes variant 0 was paired with a CatDatabase_Impl. A null callback
                // list skips the loop, and the loop calls only getClass on each element, so no
                // callback hook runs from here.
                ArrayList<Callback> list = ((CatDatabase_Impl) this.database).mCallbacks;
                if (list != null) {
                    for (Callback callback : list) {
                        callback.getClass();
                    }
                    break;
                }
                break;
            case 1:
                // Scan Entity table deletion
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `ScanEntity`");
                ArrayList<Callback> list2 = ((ScanDatabase_Impl) this.database).mCallbacks;
                if (list2 != null) {
                    for (Callback callback2 : list2) {
                        callback2.getClass();
                    }
                    break;
                }
                break;
            case 2:
                // Test & Question tables deletion
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `Test_database`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `Question_database`");
                ArrayList<Callback> list3 = ((TestDatabase_Impl) this.database).mCallbacks;
                if (list3 != null) {
                    for (Callback callback3 : list3) {
                        callback3.getClass();
                    }
                    break;
                }
                break;
            default:
                // All Work Database tables deletion
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `Dependency`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `WorkName`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                sqliteDatabase.execSQL("DROP TABLE IF EXISTS `Preference`");
                // The work branch reads the list size once and then indexes `mCallbacks` directly
                // on each pass. The other branches use for-each loops instead.
                WorkDatabase_Impl workDatabase_impl = (WorkDatabase_Impl) this.database;
                ArrayList<Callback> list4 = workDatabase_impl.mCallbacks;
                if (list4 != null) {
                    int size = list4.size();
                    for (int i = 0; i < size; i++) {
                        workDatabase_impl.mCallbacks.get(i).getClass();
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Issues no SQL of its own, because createAllTables has already built the tables. It only
     * walks the selected database's callback list, and a null list is skipped.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        switch (this.variant) {
            case 0:
                // Category callback trigger
                ArrayList<Callback> arrayList = ((CatDatabase_Impl) this.database).mCallbacks;
                if (arrayList != null) {
                    for (Callback callback : arrayList) {
                        callback.getClass();
                    }
                    break;
                }
                break;
            case 1:
                // Scan Entity callback trigger
                ArrayList<Callback> arrayList2 = ((ScanDatabase_Impl) this.database).mCallbacks;
                if (arrayList2 != null) {
                    for (Callback callback2 : arrayList2) {
                        callback2.getClass();
                    }
                    break;
                }
                break;
            case 2:
                // Test & Question callback trigger
                ArrayList<Callback> arrayList3 = ((TestDatabase_Impl) this.database).mCallbacks;
                if (arrayList3 != null) {
                    for (Callback callback3 : arrayList3) {
                        callback3.getClass();
                    }
                    break;
                }
                break;
            default:
                // All Work Database callback trigger
                WorkDatabase_Impl workDatabase_impl = (WorkDatabase_Impl) this.database;
                ArrayList<Callback> list = workDatabase_impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        workDatabase_impl.mCallbacks.get(i2).getClass();
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Order matters here: the raw connection is stored in `mDatabase` and the invalidation tracker
     * is started before any registered callback's onOpen runs. Callbacks therefore see a database
     * whose tracker is already wired to this connection.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        switch (this.variant) {
            case 0:
                // Category database open
                ((CatDatabase_Impl) this.database).mDatabase = supportSQLiteDatabase;
                ((CatDatabase_Impl) this.database).internalInitInvalidationTracker(supportSQLiteDatabase);
                // The list is read after tracker setup. A null list means no callbacks are
                // registered, so nothing more happens.
                ArrayList<Callback> arrayList = ((CatDatabase_Impl) this.database).mCallbacks;
                if (arrayList != null) {
                    for (Callback callback : arrayList) {
                        callback.getClass();
                        // Each callback receives the same connection in list order. An exception
                        // from one callback stops the loop before the rest are called.
                        callback.onOpen(supportSQLiteDatabase);
                    }
                    break;
                }
                break;
            case 1:
                // Scan Entity database open
                ((ScanDatabase_Impl) this.database).mDatabase = supportSQLiteDatabase;
                ((ScanDatabase_Impl) this.database).internalInitInvalidationTracker(supportSQLiteDatabase);
                ArrayList<Callback> arrayList2 = ((ScanDatabase_Impl) this.database).mCallbacks;
                if (arrayList2 != null) {
                    for (Callback callback2 : arrayList2) {
                        callback2.getClass();
                        callback2.onOpen(supportSQLiteDatabase);
                    }
                    break;
                }
                break;
            case 2:
                // Test & Question database open
                ((TestDatabase_Impl) this.database).mDatabase = supportSQLiteDatabase;
                ((TestDatabase_Impl) this.database).internalInitInvalidationTracker(supportSQLiteDatabase);
                ArrayList<Callback> arrayList3 = ((TestDatabase_Impl) this.database).mCallbacks;
                if (arrayList3 != null) {
                    for (Callback callback3 : arrayList3) {
                        callback3.getClass();
                        callback3.onOpen(supportSQLiteDatabase);
                    }
                    break;
                }
                break;
            default:
                // All Work Database open
                WorkDatabase_Impl workDatabase_impl = (WorkDatabase_Impl) this.database;
                workDatabase_impl.mDatabase = supportSQLiteDatabase;
                // SQLite leaves foreign key enforcement off on each new connection unless told
                // otherwise, so without this the CASCADE clauses on Dependency, WorkTag,
                // SystemIdInfo, WorkName and WorkProgress would not act. Only this branch sets it,
                // since the other variants' tables declare no foreign keys.
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).internalInitInvalidationTracker(supportSQLiteDatabase);
                ArrayList<Callback> list = ((WorkDatabase_Impl) this.database).mCallbacks;
                if (list != null) {
                    int size = list.size();
                    // Both getClass and onOpen index `mCallbacks` afresh on each pass, using the
                    // size captured before the loop.
                    for (int i2 = 0; i2 < size; i2++) {
                        ((WorkDatabase_Impl) this.database).mCallbacks.get(i2).getClass();
                        ((WorkDatabase_Impl) this.database).mCallbacks.get(i2).onOpen(supportSQLiteDatabase);
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Every variant does the same single step of dropping FTS sync triggers through DBUtil before
     * migrations run, so the switch changes nothing between branches.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        switch (this.variant) {
            case 0:
                // Category migration
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
                break;
            case 1:
                // Scan Entity migration
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
                break;
            case 2:
                // Test & Question migration
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
                break;
            default:
                // All Work Database migration
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
                break;
        }
    }

    /**
     * For each table, builds the expected TableInfo, reads the live one with TableInfo.read, and
     * compares them with equals, which covers columns, foreign keys and indices. The first
     * mismatch returns false with a message holding the table name, entity class, expected and
     * found. Only when every table of the variant matches does it return true with a null message.
     */
    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        ValidationResult validationResult;
        switch (this.variant) {
            case 0:
                // Category Entity schema validation
                HashMap hashMap = new HashMap(2);
                // After name and type, a Column takes NOT NULL, which must match the CREATE statement,
                // then the column's position in the primary key: 0 means not in the key, and 1 or 2
                // give the order within a composite key.
                hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("catName", new Column("catName", "TEXT", true, 0, null, 1));
                // Category has no foreign keys and no indices, so both sets are empty. An index
                // added to the CREATE statement but not here would make equals fail.
                TableInfo tableInfo = new TableInfo("Category", hashMap, new HashSet(0), new HashSet(0));
                // Reads the table as it currently exists in the open file, including its columns,
                // foreign keys and indices.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "Category");
                // On mismatch, the message prints both TableInfo objects so the differing column
                // or index can be spotted by eye.
                validationResult = !tableInfo.equals(read) ? new ValidationResult(false, "Category(com.quiz.creator.question.testmaker.Model.Category).\n Expected:\n" + tableInfo + "\n Found:\n" + read) : new ValidationResult(true, null);
                return validationResult;
            case 1:
                // Scan Entity schema validation
                HashMap hashMap2 = new HashMap(5);
                // Only id is NOT NULL here; the four TEXT columns pass false, matching their
                // CREATE definitions without NOT NULL. If title were created as NOT NULL, equals
                // would fail and this branch would return false.
                hashMap2.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("title", new Column("title", "TEXT", false, 0, null, 1));
                hashMap2.put("content", new Column("content", "TEXT", false, 0, null, 1));
                hashMap2.put("img", new Column("img", "TEXT", false, 0, null, 1));
                hashMap2.put("time", new Column("time", "TEXT", false, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("ScanEntity", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "ScanEntity");
                validationResult = !tableInfo2.equals(read2) ? new ValidationResult(false, "ScanEntity(com.quiz.creator.question.testmaker.Model.ScanEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2) : new ValidationResult(true, null);
                return validationResult;
            case 2:
                // Test & Question Entity schema validation
                HashMap hashMap3 = new HashMap(8);
                hashMap3.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("s_id", new Column("s_id", "INTEGER", true, 0, null, 1));
                hashMap3.put("test_title", new Column("test_title", "TEXT", false, 0, null, 1));
                hashMap3.put("test_Date", new Column("test_Date", "TEXT", false, 0, null, 1));
                hashMap3.put("time_taken", new Column("time_taken", "TEXT", false, 0, null, 1));
                hashMap3.put("last_score", new Column("last_score", "INTEGER", true, 0, null, 1));
                hashMap3.put("total_time", new Column("total_time", "INTEGER", true, 0, null, 1));
                hashMap3.put("updateAt", new Column("updateAt", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("Test_database", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "Test_database");
                // Test_database is checked first. If it mismatches, Question_database is never
                // read, and the message names only the first failing table.
                if (!tableInfo3.equals(read3)) {
                    validationResult = new ValidationResult(false, "Test_database(com.quiz.creator.question.testmaker.Model.TestEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                } else {
                    HashMap hashMap4 = new HashMap(10);
                    // questionId holds key position 1 and every other column 0, matching its
                    // single-column AUTOINCREMENT primary key.
                    hashMap4.put("questionId", new Column("questionId", "INTEGER", true, 1, null, 1));
                    hashMap4.put("quizCatId", new Column("quizCatId", "INTEGER", true, 0, null, 1));
                    hashMap4.put("questions", new Column("questions", "TEXT", false, 0, null, 1));
                    hashMap4.put("optionA", new Column("optionA", "TEXT", false, 0, null, 1));
                    hashMap4.put("optionB", new Column("optionB", "TEXT", false, 0, null, 1));
                    hashMap4.put("optionC", new Column("optionC", "TEXT", false, 0, null, 1));
                    hashMap4.put("optionD", new Column("optionD", "TEXT", false, 0, null, 1));
                    hashMap4.put("correctAns", new Column("correctAns", "INTEGER", true, 0, null, 1));
                    hashMap4.put("selectedAns", new Column("selectedAns", "INTEGER", true, 0, null, 1));
                    hashMap4.put("status", new Column("status", "INTEGER", true, 0, null, 1));
                    TableInfo tableInfo4 = new TableInfo("Question_database", hashMap4, new HashSet(0), new HashSet(0));
                    TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "Question_database");
                    validationResult = !tableInfo4.equals(read4) ? new ValidationResult(false, "Question_database(com.quiz.creator.question.testmaker.Model.QuestionEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4) : new ValidationResult(true, null);
                }
                // A single return covers both outcomes of the nested check.
                return validationResult;
            default:
                // All Work Database Entity schema validation
                HashMap hashMap5 = new HashMap(2);
                hashMap5.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                // For PRIMARY KEY(`work_spec_id`, `prerequisite_id`), work_spec_id gets position 1
                // and prerequisite_id gets position 2. Swapping those numbers would fail the
                // comparison.
                hashMap5.put("prerequisite_id", new Column("prerequisite_id", "TEXT", true, 2, null, 1));
                HashSet hashSet = new HashSet(2);
                // Two foreign keys point at WorkSpec.id, both with CASCADE on delete and update,
                // mirroring the two FOREIGN KEY clauses in the CREATE statement. They are held in
                // a set, so their order does not matter.
                hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                hashSet.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet hashSet2 = new HashSet(2);
                // The false flag marks the index as non-unique, matching CREATE INDEX without
                // UNIQUE.
                hashSet2.add(new Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
                hashSet2.add(new Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
                TableInfo tableInfo5 = new TableInfo("Dependency", hashMap5, hashSet, hashSet2);
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "Dependency");
                // Each later table is checked only inside the else branch of the one before it, so
                // the chain stops at the first work table that differs.
                if (!tableInfo5.equals(read5)) {
                    validationResult = new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                } else {
                    HashMap hashMap6 = new HashMap(25);
                    hashMap6.put("id", new Column("id", "TEXT", true, 1, null, 1));
                    hashMap6.put("state", new Column("state", "INTEGER", true, 0, null, 1));
                    hashMap6.put("worker_class_name", new Column("worker_class_name", "TEXT", true, 0, null, 1));
                    hashMap6.put("input_merger_class_name", new Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                    hashMap6.put("input", new Column("input", "BLOB", true, 0, null, 1));
                    hashMap6.put("output", new Column("output", "BLOB", true, 0, null, 1));
                    hashMap6.put("initial_delay", new Column("initial_delay", "INTEGER", true, 0, null, 1));
                    hashMap6.put("interval_duration", new Column("interval_duration", "INTEGER", true, 0, null, 1));
                    hashMap6.put("flex_duration", new Column("flex_duration", "INTEGER", true, 0, null, 1));
                    hashMap6.put("run_attempt_count", new Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                    hashMap6.put("backoff_policy", new Column("backoff_policy", "INTEGER", true, 0, null, 1));
                    hashMap6.put("backoff_delay_duration", new Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                    hashMap6.put("period_start_time", new Column("period_start_time", "INTEGER", true, 0, null, 1));
                    hashMap6.put("minimum_retention_duration", new Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                    hashMap6.put("schedule_requested_at", new Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                    hashMap6.put("run_in_foreground", new Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                    hashMap6.put("out_of_quota_policy", new Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                    hashMap6.put("required_network_type", new Column("required_network_type", "INTEGER", false, 0, null, 1));
                    hashMap6.put("requires_charging", new Column("requires_charging", "INTEGER", true, 0, null, 1));
                    hashMap6.put("requires_device_idle", new Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                    hashMap6.put("requires_battery_not_low", new Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                    hashMap6.put("requires_storage_not_low", new Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                    hashMap6.put("trigger_content_update_delay", new Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                    hashMap6.put("trigger_max_content_delay", new Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                    hashMap6.put("content_uri_triggers", new Column("content_uri_triggers", "BLOB", false, 0, null, 1));
                    HashSet hashSet3 = new HashSet(2);
                    hashSet3.add(new Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
                    hashSet3.add(new Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
                    // WorkSpec has no foreign keys of its own, so only its two indices are
                    // expected.
                    TableInfo tableInfo6 = new TableInfo("WorkSpec", hashMap6, new HashSet(0), hashSet3);
                    TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "WorkSpec");
                    if (!tableInfo6.equals(read6)) {
                        validationResult = new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                    } else {
                        HashMap hashMap7 = new HashMap(2);
                        hashMap7.put("tag", new Column("tag", "TEXT", true, 1, null, 1));
                        // WorkTag's composite key is (tag, work_spec_id), so tag takes position 1
                        // and work_spec_id position 2.
                        hashMap7.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 2, null, 1));
                        HashSet hashSet4 = new HashSet(1);
                        hashSet4.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                        HashSet hashSet5 = new HashSet(1);
                        hashSet5.add(new Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
                        TableInfo tableInfo7 = new TableInfo("WorkTag", hashMap7, hashSet4, hashSet5);
                        TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "WorkTag");
                        if (!tableInfo7.equals(read7)) {
                            validationResult = new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                        } else {
                            HashMap hashMap8 = new HashMap(2);
                            hashMap8.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                            hashMap8.put("system_id", new Column("system_id", "INTEGER", true, 0, null, 1));
                            HashSet hashSet8 = new HashSet(1);
                            hashSet8.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                            // SystemIdInfo expects a foreign key but an empty index set, matching
                            // the absence of any CREATE INDEX for it.
                            TableInfo tableInfo8 = new TableInfo("SystemIdInfo", hashMap8, hashSet8, new HashSet(0));
                            TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "SystemIdInfo");
                            if (!tableInfo8.equals(read8)) {
                                validationResult = new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                            } else {
                                HashMap hashMap9 = new HashMap(2);
                                hashMap9.put("name", new Column("name", "TEXT", true, 1, null, 1));
                                hashMap9.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 2, null, 1));
                                HashSet hashSet6 = new HashSet(1);
                                hashSet6.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                HashSet hashSet7 = new HashSet(1);
                                hashSet7.add(new Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
                                // WorkName mirrors WorkTag: a composite key of (name,
                                // work_spec_id), one cascading foreign key, and one index on
                                // work_spec_id.
                                TableInfo tableInfo9 = new TableInfo("WorkName", hashMap9, hashSet6, hashSet7);
                                TableInfo read9 = TableInfo.read(supportSQLiteDatabase, "WorkName");
                                if (!tableInfo9.equals(read9)) {
                                    validationResult = new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                                } else {
                                    HashMap hashMap10 = new HashMap(2);
                                    hashMap10.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                                    hashMap10.put("progress", new Column("progress", "BLOB", true, 0, null, 1));
                                    HashSet hashSet9 = new HashSet(1);
                                    hashSet9.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                    // WorkProgress keys on work_spec_id alone and stores its
                                    // progress as a NOT NULL BLOB, with one cascading foreign key
                                    // and no index.
                                    TableInfo tableInfo10 = new TableInfo("WorkProgress", hashMap10, hashSet9, new HashSet(0));
                                    TableInfo read10 = TableInfo.read(supportSQLiteDatabase, "WorkProgress");
                                    if (!tableInfo10.equals(read10)) {
                                        validationResult = new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                                    } else {
                                        HashMap hashMap11 = new HashMap(2);
                                        hashMap11.put("key", new Column("key", "TEXT", true, 1, null, 1));
                                        hashMap11.put("long_value", new Column("long_value", "INTEGER", false, 0, null, 1));
                                        TableInfo tableInfo11 = new TableInfo("Preference", hashMap11, new HashSet(0), new HashSet(0));
                                        TableInfo read11 = TableInfo.read(supportSQLiteDatabase, "Preference");
                                        // Preference is the last table in the chain. A true result
                                        // with a null message is produced only here, after all
                                        // seven work tables have matched.
                                        validationResult = !tableInfo11.equals(read11) ? new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo11 + "\n Found:\n" + read11) : new ValidationResult(true, null);
                                    }
                                }
                            }
                        }
                    }
                }
                // A single return covers every outcome of the work-table chain.
                return validationResult;
        }
    }
}
