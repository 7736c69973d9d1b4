// Stands in for WorkManager's Room-generated database androidx.work.impl.WorkDatabase_Impl
// (work-runtime is not a dependency). Only what DatabaseSchemaDelegate's variant 2 names: a
// NotificationChannel2 with a static version (the schema version, 12).
package androidx.work.impl;

import obfuscated.billing.NotificationChannel2;

public abstract class WorkDatabase_Impl extends NotificationChannel2 {
    public static int version = 12;
}
