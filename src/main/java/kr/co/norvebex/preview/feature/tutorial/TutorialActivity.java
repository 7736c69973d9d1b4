/*
 * Shows the tutorial screen: a horizontal ViewPager2 filled by TutorialPagerAdapter, a spring dots
 * indicator tied to it, and a start view whose clicks go to ClickHandler. getComponentManager
 * builds a single ActivityComponentManager lazily under a lock. When the application is a
 * ComponentManagerOwner, superOnCreateInternal keeps that manager's SavedStateHandleHolder and
 * fills in default creation extras if the holder reports them invalid. onCreate runs this setup
 * before it looks up views, and onDestroy clears the holder's extras. Opening the screen also
 * writes false under the Help preference key.
 */
package kr.co.norvebex.preview.feature.tutorial;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import kotlin.jvm.internal.Intrinsics;

import kr.co.norvebex.preview.R;

import obfuscated.billing.ActivityComponentManager;
import obfuscated.billing.BaseActivity;
import obfuscated.billing.ClickHandler;
import obfuscated.billing.ComponentManagerOwner;
import obfuscated.billing.ContextAvailableCallback;
import obfuscated.billing.SavedStateHandleHolder;
import obfuscated.billing.PreferenceStore;
import obfuscated.billing.TutorialPagerAdapter;
import obfuscated.billing.ViewModelFactories;

public final class TutorialActivity extends BaseActivity implements ComponentManagerOwner {
    public static final int DEFAULT_VALUE;
    /**
     * Created at most once by getComponentManager; volatile so the first check, made without the
     * lock, sees a fully published instance.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;
    /**
     * Set only when the application is a ComponentManagerOwner and null otherwise, which is why
     * onDestroy checks it.
     */
    public SavedStateHandleHolder extrasHolder;
    public ViewPager2 methodVp;
    public SpringDotsIndicator indicator;

    static {
        DEFAULT_VALUE = 0;
    }

    public TutorialActivity() {
        // Hands the tutorial layout id to the base class.
        super(R.layout.activity_tutorial);
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor so the callback is in place before onCreate runs.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 10));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with the one from ViewModelFactories, so this activity's view
        // models are created through it.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void superOnCreateInternal(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentManagerOwner) {
            ActivityComponentManager componentManager = getComponentManager();
            SavedStateHandleHolder holder = componentManager.getSavedStateHandleHolder();
            this.extrasHolder = holder;
            // When the holder is invalid, the activity's default creation extras are stored in it
            // for view models created later.
            if (holder.isInvalid()) {
                this.extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        superOnCreateInternal(bundle);
        View pagerView = findViewById(R.id.methodVp);
        // Throws if the view is missing, before the cast below.
        Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(...)");
        this.methodVp = (ViewPager2) pagerView;
        View indicatorView = findViewById(R.id.indicator);
        Intrinsics.checkNotNullExpressionValue(indicatorView, "findViewById(...)");
        this.indicator = (SpringDotsIndicator) indicatorView;
        ViewPager2 pager = this.methodVp;
        // The null branch throws, so the following throw null is never reached.
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("methodVp");
            throw null;
        }
        pager.setAdapter(new TutorialPagerAdapter(this));
        ViewPager2 orientedPager = this.methodVp;
        if (orientedPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("methodVp");
            throw null;
        }
        // Pages are swiped horizontally; the indicator below follows the pager.
        orientedPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        BaseDotsIndicator pageIndicator = this.indicator;
        if (pageIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("indicator");
            throw null;
        }
        ViewPager2 indicatedPager = this.methodVp;
        if (indicatedPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("methodVp");
            throw null;
        }
        // setAdapter runs first because the indicator reads the pager's adapter when it is
        // attached.
        pageIndicator.setViewPager2(indicatedPager);
        // Moves the line view above its siblings in drawing order.
        findViewById(R.id.line).bringToFront();
        findViewById(R.id.startTv).setOnClickListener(new ClickHandler(this, 14));
        // Help is stored as false each time the screen is created; apply writes the change
        // asynchronously.
        SharedPreferences preferences = PreferenceStore.prefs();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("Help", false);
        editor.apply();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.extrasHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
