package obfuscated.billing;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.norvebex.preview.common.defaultpack.IntroActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The intro's answers: the server's settings reach the intro as message 1, a server error or no
 * server as message -1 with the server's message ("" when there is none); invoked, it reports the
 * end of the data step (message 5).
 */
public final class ResultCallback implements Callback<HashMap<String, Object>>, Function0<Unit> {
    private final IntroActivity activity;

    public ResultCallback(IntroActivity activity) {
        this.activity = activity;
    }

    /** Kind 20: a library's report callback kept in AppHelpers.kt; no path reaches it. */
    public ResultCallback(ReportEvent event, int kind) {
        this.activity = null;
    }

    @Override
    public void onResponse(Call<HashMap<String, Object>> call, Response<HashMap<String, Object>> response) {
        Handler handler = activity.handler;
        if (response.isSuccessful() && response.body() != null) {
            handler.sendMessage(handler.obtainMessage(1, response.body()));
            return;
        }
        String message = "";
        try {
            HashMap<?, ?> error = new Gson().fromJson(response.errorBody().string(), HashMap.class);
            if (error != null && error.get("message") != null) {
                message = error.get("message").toString();
            }
        } catch (Exception e) {
            Log.w(activity.tag, "unreadable error reply", e);
        }
        handler.sendMessage(handler.obtainMessage(-1, message));
    }

    @Override
    public void onFailure(Call<HashMap<String, Object>> call, Throwable t) {
        Log.w(activity.tag, "device registration failed", t);
        activity.handler.sendMessage(activity.handler.obtainMessage(-1, ""));
    }

    @Override
    public Unit invoke() {
        Handler handler = activity.handler;
        handler.sendMessage(handler.obtainMessage(5, new HashMap<String, Object>()));
        return Unit.INSTANCE;
    }
}
