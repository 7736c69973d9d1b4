package obfuscated.billing;

import obfuscated.app.core.shared.DatabaseOpenHelper;
import obfuscated.app.core.shared.OpenHelperConfig;

/**
 * androidx.sqlite.db.SupportSQLiteOpenHelper under the name SumTalkDatabase_Impl uses: the same
 * wrapper as DatabaseOpenHelper.
 */
public class SupportSQLiteOpenHelper extends DatabaseOpenHelper {
    public SupportSQLiteOpenHelper(androidx.sqlite.db.SupportSQLiteOpenHelper delegate) {
        super(delegate);
    }

    public static class Factory extends DatabaseOpenHelper.Factory {
        public Factory(androidx.sqlite.db.SupportSQLiteOpenHelper.Factory factory) {
            super(factory);
        }

        @Override
        public SupportSQLiteOpenHelper create(OpenHelperConfig configuration) {
            return new SupportSQLiteOpenHelper(factory.create(configuration.configuration));
        }
    }
}
