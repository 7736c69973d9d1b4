/*
 * Shows the settings screen: it binds the menu rows and version label from the activity_settings
 * layout and routes each row's clicks to a SettingsClickListener chosen by index. It also runs the
 * component and view-model setup. onCreate calls inject first; inject runs the base onCreate and
 * then fills viewModelHolder, but only when the application is a ComponentManagerOwner. The
 * component manager is created lazily, at most once, under a lock. viewModelHolder's extras are
 * released in onDestroy.
 */
package kr.co.norvebex.preview.feature.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kr.co.norvebex.preview.R;

import obfuscated.billing.ActivityComponentManager;
import obfuscated.billing.ActivitySettingsBinding;
import obfuscated.billing.BaseActivity;
import obfuscated.billing.ComponentManagerOwner;
import obfuscated.billing.SavedStateHandleHolder;
import obfuscated.billing.ContextAvailableCallback;
import obfuscated.billing.NotificationTypes;
import obfuscated.billing.PreferenceStore;
import obfuscated.billing.SettingsClickListener;
import obfuscated.billing.ViewModelFactories;
import androidx.lifecycle.ViewModelProvider.Factory;

public final class SettingsActivity extends BaseActivity implements ComponentManagerOwner {

    /**
     * volatile makes a fully created manager visible to other threads once the unlocked null check
     * in getComponentManager sees it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Stays null when the application is not a ComponentManagerOwner, which is why onDestroy
     * checks it before use.
     */
    public SavedStateHandleHolder viewModelHolder;

    public SettingsActivity() {
        super(R.layout.activity_settings);
        // Registered in the constructor so it is in place before the activity receives a context.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 8));
    }

    @Override
    public final void setupViews() {
        ActivitySettingsBinding binding = (ActivitySettingsBinding) getBinding();

        View btnSubscription = binding.btnSubscription;
        Intrinsics.checkNotNullExpressionValue(btnSubscription, "btnSubscription");
        // The subscription row shows only when subscriptions are enabled.
        btnSubscription.setVisibility(PreferenceStore.isSubscribeEnabled() ? View.VISIBLE : View.GONE);
        // The review row is always shown and the customer row always hidden, whatever the
        // preferences say; both still get listeners below.
        View reviewLayout = binding.reviewLayout;
        Intrinsics.checkNotNullExpressionValue(reviewLayout, "reviewLayout");
        reviewLayout.setVisibility(View.VISIBLE);
        View customerLayout = binding.customerLayout;
        Intrinsics.checkNotNullExpressionValue(customerLayout, "customerLayout");
        customerLayout.setVisibility(View.GONE);

        // Each row gets a listener that differs only by its index, 0 to 8. The index, not the
        // view, selects the action, so rows and indices must stay paired.
        binding.btnBack.setOnClickListener(new SettingsClickListener(this, 0));
        binding.firstMenuLayout.setOnClickListener(new SettingsClickListener(this, 1));
        binding.secondMenuLayout.setOnClickListener(new SettingsClickListener(this, 2));
        binding.thirdMenuLayout.setOnClickListener(new SettingsClickListener(this, 3));
        btnSubscription.setOnClickListener(new SettingsClickListener(this, 4));
        reviewLayout.setOnClickListener(new SettingsClickListener(this, 5));
        binding.fourthMenuLayout.setOnClickListener(new SettingsClickListener(this, 6));
        binding.fifthMenuLayout.setOnClickListener(new SettingsClickListener(this, 7));
        customerLayout.setOnClickListener(new SettingsClickListener(this, 8));
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the base class's default factory rather than replacing it, so the original stays
        // available to ViewModelFactories.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final void inject(Bundle bundle) {
        // The base onCreate runs here, so code that calls inject gets it even when the early
        // return below is taken.
        super.onCreate(bundle);
        if (!(getApplication() instanceof ComponentManagerOwner)) {
            return;
        }
        this.viewModelHolder = getComponentManager().getSavedStateHandleHolder();
        // When the holder reports itself invalid, it is given this activity's default creation
        // extras.
        if (this.viewModelHolder.isInvalid()) {
            this.viewModelHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first, because it runs the base onCreate before the binding is read below.
        inject(savedInstanceState);

        ActivitySettingsBinding binding = (ActivitySettingsBinding) getBinding();
        // A missing "Version" preference reads as an empty string and is passed to
        // NotificationTypes.concat with a single space.
        String version = NotificationTypes.concat(" ", PreferenceStore.prefs().getString("Version", ""));
        binding.tvVersion.setText(version);
        // Clears the "NotiYn" flag once the settings screen has been opened
        if (PreferenceStore.prefs().getBoolean("NotiYn", true)) {
            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
            editor.putBoolean("NotiYn", false);
            editor.apply();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the extras reference on destroy. The null check covers the case where inject
        // returned before the holder was assigned.
        if (viewModelHolder != null) viewModelHolder.extras = null;
    }
}
