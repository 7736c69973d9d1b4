package obfuscated.billing;

/** androidx.room.RoomOpenHelper.ValidationResult under the name DatabaseSchemaDelegate uses. */
public class ValidationResult extends androidx.room.RoomOpenHelper.ValidationResult {
    public ValidationResult(boolean isValid, String expectedFoundMsg) {
        super(isValid, expectedFoundMsg);
    }
}
