/*
 * Shows a list of subscription items with back, restore, subscribe and terms actions, backed by a
 * BillingManager view model. onCreate starts a SubscriptionLoader and observeViewModel starts a
 * SubscriptionStateObserver, both through AppStatus.collectWhenCreated. A purchase goes through
 * launchBillingFlow, which runs a SubscriptionPurchaseJob in the view model's scope. Results of
 * activities started through activityResultLauncher arrive at SubscriptionResultCallback, and
 * handleResult shows messages as toasts. The component manager is created lazily for
 * generatedComponent. The saved-state holder gets view-model creation extras during onCreate and
 * loses them in onDestroy.
 */
package kr.co.norvebex.preview.feature.settings.subscription;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiModel;

import obfuscated.billing.ActivityComponentManager;
import obfuscated.billing.ActivityLambda;
import obfuscated.billing.AppStatus;
import obfuscated.billing.BaseActivity;
import obfuscated.billing.BillingManager;
import obfuscated.billing.ComponentManagerOwner;
import obfuscated.billing.ContextAvailableCallback;
import obfuscated.billing.DimensionUtils;
import obfuscated.billing.MultiTypeAdapter;
import obfuscated.billing.SavedStateHandleHolder;
import obfuscated.billing.SpacingItemDecoration;
import obfuscated.billing.SubscriptionBinding;
import obfuscated.billing.SubscriptionClickListener;
import obfuscated.billing.SubscriptionItems;
import obfuscated.billing.SubscriptionLoader;
import obfuscated.billing.SubscriptionPurchaseJob;
import obfuscated.billing.SubscriptionResultCallback;
import obfuscated.billing.SubscriptionStateObserver;
import obfuscated.billing.ViewModelFactories;

public final class SubscriptionActivity extends BaseActivity<SubscriptionBinding> implements ComponentManagerOwner {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModel;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity reaches the started state. Keeping it in a final field lets later code launch it.
     */
    public final ActivityResultLauncher activityResultLauncher;
    public MultiTypeAdapter listAdapter;

    public SubscriptionActivity() {
        super(R.layout.activity_subscription);
        addOnContextAvailableListener(new ContextAvailableCallback(this, 9));
        // Lazy holder for the BillingManager. The instance is read with getValue() when needed, as
        // in launchBillingFlow.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BillingManager.class), new ActivityLambda(this, 19), new ActivityLambda(this, 18), new ActivityLambda(this, 20));
        ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SubscriptionResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(resultLauncher, "registerForActivityResult(...)");
        this.activityResultLauncher = resultLauncher;
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void setupViews() {
        SubscriptionBinding binding = getBinding();
        // One listener class serves all four views, told apart by the index 0 to 3.
        binding.btnBack.setOnClickListener(new SubscriptionClickListener(this, 0));
        binding.btnRestore.setOnClickListener(new SubscriptionClickListener(this, 1));
        binding.btnSubscribe.setOnClickListener(new SubscriptionClickListener(this, 2));
        binding.tvTerms.setOnClickListener(new SubscriptionClickListener(this, 3));
        this.listAdapter = new MultiTypeAdapter(SubscriptionItems.itemCallback, 5);
        binding.recyclerView.setAdapter(this.listAdapter);
        // Removing the item animator turns off RecyclerView's default add, remove and change
        // animations, so updated rows redraw without the cross-fade.
        binding.recyclerView.setItemAnimator(null);
        RecyclerView recyclerView = binding.recyclerView;
        // Density comes from the system resources, not this activity's, so 16 dip at density 3.0
        // gives 48.0 before dpToPx.
        Resources systemResources = Resources.getSystem();
        // 16dp spacing between items.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DimensionUtils.dpToPx(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, systemResources.getDisplayMetrics()))));
    }

    @Override
    public void observeViewModel() {
        AppStatus.collectWhenCreated(this, new SubscriptionStateObserver(this, null));
    }

    /**
     * Returns the lazy holder, not the BillingManager, so callers call getValue() themselves.
     */
    public final ViewModelLazy getViewModel() {
        return viewModel;
    }

    /** A message of the billing events flow. */
    public final void handleResult(String message) {
        showToast(message);
    }

    /** A buy tap: Play's purchase flow for the product. */
    public final void launchBillingFlow(ProductUiModel product) {
        BillingManager billingManager = (BillingManager) viewModel.getValue();
        // EmptyCoroutineContext adds nothing, so the job runs on the dispatcher of viewModelScope,
        // which is the main thread. The activity is passed into the job along with the product.
        BuildersKt.launch(ViewModelKt.getViewModelScope(billingManager), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionPurchaseJob(billingManager, this, product, null));
    }

    // Creates the component manager once, guarded by the lock.
    public final ActivityComponentManager componentManager() {
        // The first check avoids locking once the manager exists. The second check, under
        // componentManagerLock, keeps a racing thread from creating another manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    // Runs the base onCreate, then hands the view-model creation extras to the saved-state holder.
    public final void initOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The assignment inside the condition happens only when the application is a
        // ComponentManagerOwner. Extras are copied only while the holder reports isInvalid().
        if (getApplication() instanceof ComponentManagerOwner && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initOnCreate(savedInstanceState);
        // Runs after initOnCreate, so the base onCreate and the holder's extras are in place
        // before SubscriptionLoader starts collecting.
        AppStatus.collectWhenCreated(this, new SubscriptionLoader(this, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application was not a ComponentManagerOwner, because initOnCreate then
        // never assigns the field.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
