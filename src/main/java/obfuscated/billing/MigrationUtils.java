package obfuscated.billing;

import androidx.room.util.DBUtil;

/** androidx.room.util.DBUtil under the name DatabaseSchemaDelegate uses. */
public final class MigrationUtils {
    private MigrationUtils() {
    }

    /** DBUtil.dropFtsSyncTriggers. */
    public static void clear(DatabaseConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }
}
