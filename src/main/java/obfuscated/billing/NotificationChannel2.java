package obfuscated.billing;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import obfuscated.app.core.shared.DatabaseConfig;
import obfuscated.app.core.shared.DatabaseOpenHelper;
import obfuscated.app.core.shared.TableInvalidationTracker;

/**
 * androidx.room.RoomDatabase as the hand-written _Impl classes and DatabaseSchemaDelegate use it.
 * Room's own entry points are answered here and handed on to the names those classes override,
 * and the protected members that DatabaseSchemaDelegate reaches from another package are public
 * here and reach the real ones.
 */
public abstract class NotificationChannel2 extends androidx.room.RoomDatabase {
    /** Room's mCallbacks, the same list (set in init). */
    public List callbacks;
    /** The open connection; DatabaseSchemaDelegate.onOpen writes it right before initInvalidationTracker. */
    public DatabaseConnection connection;

    @Override
    public void init(androidx.room.DatabaseConfiguration configuration) {
        super.init(configuration);
        callbacks = mCallbacks;
    }

    /** Room's mDatabase takes the connection that onOpen just stored, and the tracker starts on it. */
    public void initInvalidationTracker(DatabaseConnection connection) {
        mDatabase = connection.database;
        internalInitInvalidationTracker(connection.database);
    }

    @Override
    protected final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        return createOpenHelper(new DatabaseConfiguration(configuration));
    }

    public abstract DatabaseOpenHelper createOpenHelper(DatabaseConfig config);

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Typed so that only the LinkedHashMap overload applies (a raw one would match both).
        LinkedHashMap<Object, Object> specs = new LinkedHashMap<>(autoMigrationSpecs);
        return getAutoMigrations(specs);
    }

    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    /** Empties every table that the invalidation tracker knows, as Room's generated clearAllTables does. */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String table : ((TableInvalidationTracker) getInvalidationTracker()).tables) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
