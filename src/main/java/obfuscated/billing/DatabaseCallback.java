package obfuscated.billing;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * androidx.room.RoomDatabase.Callback as DatabaseSchemaDelegate names it. DatabaseSchemaDelegate
 * calls onOpen statically, without the callback, once per registered callback: there is nothing
 * to hand the call on to, so it does nothing (the app registers no callbacks). A static onOpen
 * cannot stand beside the real Callback's own, so this class does not extend it.
 */
public abstract class DatabaseCallback {
    public static void onOpen(SupportSQLiteDatabase connection) {
    }
}
