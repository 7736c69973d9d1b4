package obfuscated.app.core.shared;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/**
 * androidx.room.DatabaseConfiguration under the name AppDatabase_Impl uses: the fields it reads,
 * taken from the real configuration, with the open-helper factory wrapped so that what it creates
 * has this project's helper type.
 */
public class DatabaseConfig {
    public final DatabaseConfiguration configuration;
    public final Context context;
    public final String name;
    public final DatabaseOpenHelper.Factory openHelperFactory;

    public DatabaseConfig(DatabaseConfiguration configuration, DatabaseOpenHelper.Factory openHelperFactory) {
        this.configuration = configuration;
        this.context = configuration.context;
        this.name = configuration.name;
        this.openHelperFactory = openHelperFactory;
    }
}
