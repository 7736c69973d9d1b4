package obfuscated.billing;

/**
 * androidx.room.RoomDatabase.Callback as DatabaseSchemaDelegate names it. DatabaseSchemaDelegate
 * calls onOpen statically, without the callback, once per registered callback: there is nothing
 * to hand the call on to, so it does nothing (the app registers no callbacks).
 */
public abstract class DatabaseCallback extends androidx.room.RoomDatabase.Callback {
    public static void onOpen(DatabaseConnection connection) {
    }
}
