package obfuscated.billing;

import obfuscated.app.core.shared.OpenHelperCallback;

/** androidx.room.RoomOpenHelper under the name SumTalkDatabase_Impl uses (see OpenHelperCallback). */
public class RoomOpenHelper extends OpenHelperCallback {
    public RoomOpenHelper(DatabaseConfiguration config, OpenHelperDelegate delegate, String identityHash, String legacyHash) {
        super(config, delegate, identityHash, legacyHash);
    }
}
