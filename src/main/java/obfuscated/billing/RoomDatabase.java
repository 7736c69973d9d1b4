package obfuscated.billing;

import java.util.LinkedHashMap;
import java.util.List;

import obfuscated.app.core.shared.DatabaseConfig;
import obfuscated.app.core.shared.DatabaseOpenHelper;

/**
 * androidx.room.RoomDatabase under the name SumTalkDatabase uses: NotificationChannel2, with the
 * overrides under the names SumTalkDatabase_Impl gives them.
 */
public abstract class RoomDatabase extends NotificationChannel2 {
    @Override
    public final DatabaseOpenHelper createOpenHelper(DatabaseConfig config) {
        return createOpenHelper((DatabaseConfiguration) config);
    }

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return f(autoMigrationSpecs);
    }

    /** getAutoMigrations under SumTalkDatabase_Impl's name. */
    public abstract List f(LinkedHashMap autoMigrationSpecs);
}
