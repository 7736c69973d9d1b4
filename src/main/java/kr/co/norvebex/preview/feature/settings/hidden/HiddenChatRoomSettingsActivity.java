/*
 * Shows the hidden chat room settings screen: an included toolbar with a back button and a title
 * set in code, above a RecyclerView that uses a MultiTypeAdapter. observeViewModel hands a
 * HiddenRoomCollector to AppStatus.collectWithLifecycle. In onCreate the ChatManager view model is
 * read through the viewModel field, and a HiddenRoomLoader is launched in its scope on the
 * background dispatcher. The component manager is built once on demand for generatedComponent. The
 * saved-state holder receives the default view-model creation extras after the base onCreate and
 * drops them in onDestroy.
 */
package kr.co.norvebex.preview.feature.settings.hidden;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider.Factory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kr.co.norvebex.preview.R;

import obfuscated.billing.ActivityComponentManager;
import obfuscated.billing.ActivityLambda;
import obfuscated.billing.AppStatus;
import obfuscated.billing.BaseActivity;
import obfuscated.billing.ChatManager;
import obfuscated.billing.ChatRoomDao;
import obfuscated.billing.ClickHandler;
import obfuscated.billing.ComponentManagerOwner;
import obfuscated.billing.ContextAvailableCallback;
import obfuscated.billing.CoroutineDispatchers;
import obfuscated.billing.HiddenChatRoomSettingsBinding;
import obfuscated.billing.HiddenRoomCollector;
import obfuscated.billing.HiddenRoomLoader;
import obfuscated.billing.IncludedSettingsToolbarBinding;
import obfuscated.billing.MultiTypeAdapter;
import obfuscated.billing.SavedStateHandleHolder;
import obfuscated.billing.ViewModelFactories;

public final class HiddenChatRoomSettingsActivity extends BaseActivity<HiddenChatRoomSettingsBinding> implements ComponentManagerOwner {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ChatRoomDao viewModel;
    /**
     * Set in setupViews from the binding's included toolbar and null until then.
     */
    public IncludedSettingsToolbarBinding toolbarBinding;
    public MultiTypeAdapter listAdapter;

    public HiddenChatRoomSettingsActivity() {
        super(R.layout.activity_chat_room_hidden_option_settings);
        addOnContextAvailableListener(new ContextAvailableCallback(this, 3));
        // getValue() on this holder is cast to ChatManager in onCreate. The ActivityLambda indices
        // here are 7, 6 and 8.
        viewModel = new ChatRoomDao(Reflection.getOrCreateKotlinClass(ChatManager.class), new ActivityLambda(this, 7), new ActivityLambda(this, 6), new ActivityLambda(this, 8));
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
        IncludedSettingsToolbarBinding toolbar = getBinding().toolbar;
        // Throws a NullPointerException naming "toolbar" if the binding has no toolbar, before any
        // listener is attached.
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        this.toolbarBinding = toolbar;
        ClickHandler backClickHandler = new ClickHandler(this, 7);
        toolbar.btnBack.setOnClickListener(backClickHandler);
        IncludedSettingsToolbarBinding shownToolbar = this.toolbarBinding;
        MultiTypeAdapter multiTypeAdapter = null;
        if (shownToolbar != null) {
            // The screen title is a fixed string written onto the shared toolbar here, not read
            // from resources.
            shownToolbar.tvTitle.setText("숨겨진 채팅방");
            this.listAdapter = new MultiTypeAdapter();
            HiddenChatRoomSettingsBinding binding = getBinding();
            MultiTypeAdapter adapter = this.listAdapter;
            if (adapter != null) {
                multiTypeAdapter = adapter;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                throw null;
            }
            binding.recyclerView.setAdapter(multiTypeAdapter);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
        throw null;
    }

    @Override
    public void observeViewModel() {
        AppStatus.collectWithLifecycle(this, new HiddenRoomCollector(this, null));
    }

    // Creates the component manager once, guarded by the lock.
    public final ActivityComponentManager componentManager() {
        // A null check without the lock keeps later calls cheap. The repeated check under the lock
        // ensures only one ActivityComponentManager is created when threads race on the first
        // call.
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
        // The holder is fetched, and the field set, only for an application that is a
        // ComponentManagerOwner. The extras are copied in only while isInvalid() reports true.
        if (getApplication() instanceof ComponentManagerOwner && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        initOnCreate(bundle);
        ChatManager chatManager = (ChatManager) viewModel.getValue();
        // The job runs on CoroutineDispatchers.background inside the view model's scope, so its
        // lifetime follows the view model rather than this activity instance.
        BuildersKt.launch(ViewModelKt.getViewModelScope(chatManager), CoroutineDispatchers.background, CoroutineStart.DEFAULT, new HiddenRoomLoader(chatManager, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        // Drops the reference to the creation extras taken in initOnCreate. The holder is null
        // when the application was not a ComponentManagerOwner.
        if (holder != null) {
            holder.extras = null;
        }
    }
}
