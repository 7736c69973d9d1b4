package obfuscated.billing;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * androidx.room.RoomOpenHelper.Delegate as DatabaseSchemaDelegate overrides it: Room's calls are
 * handed on with the connection as a DatabaseConnection.
 */
public abstract class OpenHelperDelegate extends androidx.room.RoomOpenHelper.Delegate {
    /** The second argument is not used (always 1). */
    public OpenHelperDelegate(int version, int unused) {
        super(version);
    }

    public abstract void createAllTables(DatabaseConnection connection);

    public abstract void dropAllTables(DatabaseConnection connection);

    public abstract void onCreate(DatabaseConnection connection);

    public abstract void onOpen(DatabaseConnection connection);

    public abstract void onPreMigrate(DatabaseConnection connection);

    public abstract ValidationResult onValidateSchema(DatabaseConnection connection);

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        createAllTables(new DatabaseConnection(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        dropAllTables(new DatabaseConnection(db));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        onCreate(new DatabaseConnection(db));
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        onOpen(new DatabaseConnection(db));
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        onPreMigrate(new DatabaseConnection(db));
    }

    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return onValidateSchema(new DatabaseConnection(db));
    }
}
