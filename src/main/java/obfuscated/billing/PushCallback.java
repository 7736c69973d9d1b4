package obfuscated.billing;

import android.util.Log;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers of the app's server, by kind. 10: the push service's device registration (after a new
 * token); its answer is only logged.
 */
public final class PushCallback implements Callback<HashMap<String, Object>> {
    private final int kind;

    public PushCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<HashMap<String, Object>> call, Response<HashMap<String, Object>> response) {
        switch (kind) {
            case 10:
                Log.d("FcmListenerService", "device registration: " + response.code());
                break;
        }
    }

    @Override
    public void onFailure(Call<HashMap<String, Object>> call, Throwable t) {
        switch (kind) {
            case 10:
                Log.w("FcmListenerService", "device registration failed", t);
                break;
        }
    }
}
