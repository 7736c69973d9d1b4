// Stands in for WorkManager's Room-generated database androidx.work.impl.WorkDatabase_Impl
// (work-runtime is not a dependency). Only what DatabaseSchemaDelegate's variant 2 names: a
// BaseRoomDatabase with a static version (the schema version, 12).
package androidx.work.impl;

import obfuscated.billing.BaseRoomDatabase;

public abstract class WorkDatabase_Impl extends BaseRoomDatabase {
    public static int version = 12;
}
