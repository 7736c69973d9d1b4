package obfuscated.app.core.shared;

import androidx.room.RoomOpenHelper;

/**
 * androidx.room.RoomOpenHelper under the name AppDatabase_Impl uses: the real open callback,
 * built from the real configuration.
 */
public class OpenHelperCallback extends RoomOpenHelper {
    public OpenHelperCallback(DatabaseConfig config, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(config.configuration, delegate, identityHash, legacyHash);
    }
}
