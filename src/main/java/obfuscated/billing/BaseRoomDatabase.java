package obfuscated.billing;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import obfuscated.app.core.shared.TableInvalidationTracker;

/**
 * androidx.room.RoomDatabase as the hand-written _Impl classes and DatabaseSchemaDelegate use it:
 * the protected members that DatabaseSchemaDelegate reaches from another package are public here
 * and reach the real ones.
 */
public abstract class BaseRoomDatabase extends androidx.room.RoomDatabase {
    /** Room's mCallbacks, the same list (set in init). */
    public List callbacks;
    /** The open connection; DatabaseSchemaDelegate.onOpen writes it right before initInvalidationTracker. */
    public SupportSQLiteDatabase connection;

    @Override
    public void init(androidx.room.DatabaseConfiguration configuration) {
        super.init(configuration);
        callbacks = mCallbacks;
    }

    /** Room's mDatabase takes the connection that onOpen just stored, and the tracker starts on it. */
    public void initInvalidationTracker(SupportSQLiteDatabase connection) {
        mDatabase = connection;
        internalInitInvalidationTracker(connection);
    }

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
