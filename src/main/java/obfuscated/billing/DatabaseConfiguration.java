package obfuscated.billing;

import obfuscated.app.core.shared.DatabaseConfig;

/**
 * androidx.room.DatabaseConfiguration under the name SumTalkDatabase_Impl uses: the same as
 * DatabaseConfig, whose factory also goes by sqliteOpenHelperFactory and makes
 * SupportSQLiteOpenHelpers. NotificationChannel2 builds every configuration as this class.
 */
public class DatabaseConfiguration extends DatabaseConfig {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;

    public DatabaseConfiguration(androidx.room.DatabaseConfiguration configuration) {
        this(configuration, new SupportSQLiteOpenHelper.Factory(configuration.sqliteOpenHelperFactory));
    }

    private DatabaseConfiguration(androidx.room.DatabaseConfiguration configuration, SupportSQLiteOpenHelper.Factory factory) {
        super(configuration, factory);
        this.sqliteOpenHelperFactory = factory;
    }
}
