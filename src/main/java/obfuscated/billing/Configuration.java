package obfuscated.billing;

import android.content.Context;

import obfuscated.app.core.shared.OpenHelperConfig;

/** androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration under the name SumTalkDatabase_Impl uses (see OpenHelperConfig). */
public class Configuration extends OpenHelperConfig {
    public Configuration(Context context, String name, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
        super(context, name, callback, useNoBackupDirectory);
    }
}
