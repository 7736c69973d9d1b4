package obfuscated.billing;

import kr.co.norvebex.preview.core.database.database.SumTalkDatabase_Impl;

/**
 * DatabaseSchemaDelegate variant 1 (SumTalkDatabase) under the name SumTalkDatabase_Impl uses.
 * DatabaseSchemaDelegate is final, so this hands every call on to one.
 */
public final class SumTalkOpenDelegate extends OpenHelperDelegate {
    private final DatabaseSchemaDelegate delegate;

    public SumTalkOpenDelegate(SumTalkDatabase_Impl database) {
        super(8, 1);
        this.delegate = new DatabaseSchemaDelegate(database);
    }

    @Override
    public void createAllTables(DatabaseConnection connection) {
        delegate.createAllTables(connection);
    }

    @Override
    public void dropAllTables(DatabaseConnection connection) {
        delegate.dropAllTables(connection);
    }

    @Override
    public void onCreate(DatabaseConnection connection) {
        delegate.onCreate(connection);
    }

    @Override
    public void onOpen(DatabaseConnection connection) {
        delegate.onOpen(connection);
    }

    @Override
    public void onPreMigrate(DatabaseConnection connection) {
        delegate.onPreMigrate(connection);
    }

    @Override
    public ValidationResult onValidateSchema(DatabaseConnection connection) {
        return delegate.onValidateSchema(connection);
    }
}
