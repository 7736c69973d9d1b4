package obfuscated.app.core.shared;

/** The app's screen base (obfuscated.billing.BaseActivity) for a screen that sets its own content view. */
public abstract class BaseActivity extends obfuscated.billing.BaseActivity {
}
