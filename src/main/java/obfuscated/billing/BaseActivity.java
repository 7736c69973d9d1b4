package obfuscated.billing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.UninitializedPropertyAccessException;

import kr.co.norvebex.preview.R;

/**
 * The screens' base. Every screen gets a main-thread handler whose messages reach handleMessage,
 * a log tag and a loading overlay. A screen made with its layout id is bound in onCreate, then its
 * hooks run: set-up, views and listeners, then state observers (the screens name the same hooks
 * differently; each name is called).
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });
    public final String tag = getClass().getSimpleName();
    public final String logTag = tag;
    public View loadingView;
    private final int layoutId;
    private B binding;

    public BaseActivity() {
        this(0);
    }

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutId == 0) {
            return;
        }
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setLifecycleOwner(this);
        onInitialize();
        initAds();
        setupViews();
        setupListeners();
        bindClickListeners();
        bindViews();
        setupClickListeners();
        observeStates();
        collectState();
        observeState();
        observeViewModel();
    }

    public B getBinding() {
        if (binding == null) {
            throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
        }
        return binding;
    }

    public void onInitialize() {
    }

    public void initAds() {
    }

    public void setupViews() {
    }

    public void setupListeners() {
    }

    public void bindClickListeners() {
    }

    public void bindViews() {
    }

    public void setupClickListeners() {
    }

    public void observeStates() {
    }

    public void collectState() {
    }

    public void observeState() {
    }

    public void observeViewModel() {
    }

    public void handleMessage(Message msg) {
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** A message dialog with a cancel and a confirm button; confirm runs onConfirm. */
    public void showConfirmDialog(String message, DialogInterface.OnClickListener onConfirm, String cancel, String confirm) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(confirm, onConfirm)
                .show();
    }

    /** Opens another screen of the app from this one, sliding in from the right. */
    public void openActivity(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
        activity.overridePendingTransition(R.anim.move_right_in_activity_for_starting, R.anim.move_left_out_activity_for_starting);
    }
}
