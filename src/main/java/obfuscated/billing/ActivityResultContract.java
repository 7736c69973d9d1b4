package obfuscated.billing;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity-result contract by kind. 2: start an activity for its result
 * (ActivityResultContracts.StartActivityForResult).
 */
public final class ActivityResultContract extends androidx.activity.result.contract.ActivityResultContract<Intent, ActivityResult> {
    private final ActivityResultContracts.StartActivityForResult startForResult = new ActivityResultContracts.StartActivityForResult();

    public ActivityResultContract(int kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown contract kind " + kind);
        }
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return startForResult.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return startForResult.parseResult(resultCode, intent);
    }
}
