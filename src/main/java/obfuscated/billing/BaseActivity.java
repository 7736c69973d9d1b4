package obfuscated.billing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' base: a main-thread handler whose messages reach handleMessage, a log tag and a
 * loading overlay.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });
    public final String tag = getClass().getSimpleName();
    public View loadingView;

    public void handleMessage(Message msg) {
    }
}
