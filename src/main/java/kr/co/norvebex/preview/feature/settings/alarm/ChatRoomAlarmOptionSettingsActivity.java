/*
 * Shows a chat-room alarm option screen made of a back button and a RecyclerView backed by a
 * MultiTypeAdapter, and observeViewModel hands an AlarmOptionCollector to
 * AppStatus.collectWithLifecycle. The ChatManager view model is reached through the viewModel
 * field, whose getValue() is cast to ChatManager. onCreate uses it to start an ItemListLoader in
 * that view model's scope on a background dispatcher. generatedComponent relies on an
 * ActivityComponentManager that is built once on demand. A SavedStateHandleHolder receives the
 * default view-model creation extras during onCreate and has them cleared in onDestroy.
 */
package kr.co.norvebex.preview.feature.settings.alarm;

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
import obfuscated.billing.AlarmOptionCollector;
import obfuscated.billing.AlarmOptionSettingsBinding;
import obfuscated.billing.AppStatus;
import obfuscated.billing.BaseActivity;
import obfuscated.billing.ChatManager;
import obfuscated.billing.ChatRoomDao;
import obfuscated.billing.ClickHandler;
import obfuscated.billing.ComponentManagerOwner;
import obfuscated.billing.ContextAvailableCallback;
import obfuscated.billing.CoroutineDispatchers;
import obfuscated.billing.ItemListLoader;
import obfuscated.billing.MultiTypeAdapter;
import obfuscated.billing.SavedStateHandleHolder;
import obfuscated.billing.ViewModelFactories;

public final class ChatRoomAlarmOptionSettingsActivity extends BaseActivity<AlarmOptionSettingsBinding> implements ComponentManagerOwner {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that a thread reading it outside the lock in componentManager() sees a fully
     * constructed manager once another thread has set it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ChatRoomDao viewModel;
    public MultiTypeAdapter listAdapter;

    public ChatRoomAlarmOptionSettingsActivity() {
        super(R.layout.activity_chat_room_alarm_option_settings);
        addOnContextAvailableListener(new ContextAvailableCallback(this, 2));
        // The three ActivityLambda arguments are numbered 4, 3 and 5. The ChatManager itself is
        // read through getValue() in onCreate, after initOnCreate has run.
        viewModel = new ChatRoomDao(Reflection.getOrCreateKotlinClass(ChatManager.class), new ActivityLambda(this, 4), new ActivityLambda(this, 3), new ActivityLambda(this, 5));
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
        AlarmOptionSettingsBinding bind = getBinding();
        ClickHandler backClickHandler = new ClickHandler(this, 1);
        bind.btnBack.setOnClickListener(backClickHandler);
        this.listAdapter = new MultiTypeAdapter();
        AlarmOptionSettingsBinding binding = getBinding();
        MultiTypeAdapter adapter = this.listAdapter;
        if (adapter != null) {
            binding.recyclerView.setAdapter(adapter);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
        throw null;
    }

    @Override
    public void observeViewModel() {
        AppStatus.collectWithLifecycle(this, new AlarmOptionCollector(this, null));
    }

    // Creates the component manager once, guarded by the lock.
    public final ActivityComponentManager componentManager() {
        // The outer null test skips the lock on every call after the first. The second test inside
        // the lock stops two threads that both saw null from building two managers.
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
        // Because && short-circuits, savedStateHandleHolder is only assigned when the application
        // is a ComponentManagerOwner. Otherwise it stays null and onDestroy skips it.
        if (getApplication() instanceof ComponentManagerOwner && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs first, so the holder's extras are already set when getValue() below asks for the
        // view model.
        initOnCreate(bundle);
        ChatManager chatManager = (ChatManager) viewModel.getValue();
        // The loader job belongs to the view model's scope, not to the activity. It ends when the
        // view model is cleared and keeps running across a recreation that keeps the same view
        // model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(chatManager), CoroutineDispatchers.background, CoroutineStart.DEFAULT, new ItemListLoader(chatManager, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
