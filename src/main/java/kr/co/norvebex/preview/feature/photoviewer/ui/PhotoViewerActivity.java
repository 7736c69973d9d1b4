/*
 * Shows a chat room's pictures in a pager, opened from one message. onCreate first runs
 * setupComponentState, which performs super.onCreate and prepares the saved-state holder. It then
 * applies window insets, attaches an empty page adapter and a page-change callback, and has the
 * view model load image messages for the room and message ids taken from the intent. observeState
 * hands a LoadAdsCoroutine to AppStatus.collectWithLifecycle. initAds builds the FullAdCounter
 * that onResume consults on every resume.
 */
package kr.co.norvebex.preview.feature.photoviewer.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.feature.chatroom.model.Item;

import obfuscated.billing.ViewModelFactories;
import obfuscated.billing.AdPrefs;
import obfuscated.billing.FullAdCounter;
import obfuscated.billing.ActivityClickListener;
import obfuscated.billing.LoadAdsCoroutine;
import obfuscated.billing.ActivityLambda;
import obfuscated.billing.PhotoItems;
import obfuscated.billing.ViewerError;
import obfuscated.billing.PushCallback;
import obfuscated.billing.ViewerLoading;
import obfuscated.billing.PageChangeCallback;
import obfuscated.billing.LoadImageMessagesContinuation;
import obfuscated.billing.ChatViewModel;
import obfuscated.billing.ActivityComponentProvider;
import obfuscated.billing.LegacyInsetsController;
import obfuscated.billing.ModernInsetsController;
import obfuscated.billing.StateEmitter;
import obfuscated.billing.SavedStateHolder;
import obfuscated.billing.ContextAvailableCallback;
import obfuscated.billing.AppStatus;
import obfuscated.billing.PhotoViewerBinding;
import obfuscated.billing.MultiTypeAdapter;
import obfuscated.billing.PreferenceStore;
import obfuscated.billing.TaggedWrapper;
import obfuscated.billing.ContinuationFactory;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider.Factory;
import obfuscated.billing.BaseActivity;
import obfuscated.billing.ComponentManagerOwner;
import obfuscated.billing.ContentTypes;

public final class PhotoViewerActivity extends BaseActivity implements ComponentManagerOwner {
    public static final int DEFAULT_INDEX;
    public SavedStateHolder stateHolder;
    /**
     * Volatile, and guarded by lock, so getComponentManager can check it without locking and still
     * create the provider only once.
     */
    public volatile ActivityComponentProvider componentManager;
    public final Object lock = new Object();
    public boolean isReady = false;
    public PushCallback extraHelper;
    public MultiTypeAdapter photoPageAdapter;
    /**
     * Stays null until initAds runs, which is why onResume checks it before use.
     */
    public FullAdCounter fullAdManager;
    public final ViewModelLazy viewModel;

    public PhotoViewerActivity() {
        super(R.layout.activity_photo_viewer);
        // Registered in the constructor so it is in place before onCreate, when the context
        // becomes available.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 7));
        ActivityLambda factoryProducer = new ActivityLambda(this, 15);
        // Arguments follow ViewModelLazy's order: class, store producer, factory producer, extras
        // producer; factoryProducer is built first but goes third. The model is created on the
        // first getValue, in onCreate.
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ChatViewModel.class),
                new ActivityLambda(this, 16),
                factoryProducer,
                new ActivityLambda(this, 17));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void initAds() {
        super.initAds();
        // The count is stored as text. A stored "3" gives 3, a stored "x" gives -1, and an absent
        // key yields the default "0", so 0.
        String storedCount = PreferenceStore.prefs().getString("FullAdCount", "0");
        Integer parsedCount;
        int intValue;
        // Falls back to -1 when the stored count is missing or not a number
        if (storedCount != null && (parsedCount = StringsKt.toIntOrNull(storedCount)) != null) {
            intValue = parsedCount;
        } else {
            intValue = -1;
        }
        fullAdManager = new FullAdCounter(intValue, PreferenceStore.isPremium());
    }

    @Override
    public final void bindViews() {
        PhotoViewerBinding binding = (PhotoViewerBinding) getBinding();
        // All three buttons share one listener class; the integer argument tells their handlers
        // apart.
        binding.closeButton.setOnClickListener(new ActivityClickListener(this, 0));
        binding.shareButton.setOnClickListener(new ActivityClickListener(this, 1));
        binding.downloadButton.setOnClickListener(new ActivityClickListener(this, 2));
        // Single taps confirmed on the photo container are delivered to this listener.
        binding.photoContainer.setOnSingleTapConfirmedListener(new AdPrefs(this, 17));
    }

    @Override
    public final void observeState() {
        AppStatus.collectWithLifecycle(this, new LoadAdsCoroutine(this, null));
    }

    public final ActivityComponentProvider getComponentManager() {
        // Double-checked locking so the component manager is created only once
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentProvider(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Performs super.onCreate itself, so onCreate calls this once, first, and never calls
     * super.onCreate again. stateHolder is only set when the application is a
     * ComponentManagerOwner; otherwise it stays null.
     */
    public final void setupComponentState(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentManagerOwner) {
            stateHolder = getComponentManager().getStateHolder();
            // A holder that is not yet valid is given this activity's default creation extras.
            if (!stateHolder.isValid()) {
                stateHolder.creationExtras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Must come first: it creates the activity through the base class before the window,
        // binding and view model are used below.
        setupComponentState(savedInstanceState);
        final Window window = getWindow();
        final ViewDataBinding binding = getBinding();
        final TaggedWrapper rootWrapper = new TaggedWrapper(binding.mRoot);
        final ContinuationFactory insetsController;
        // From API 30 the window's WindowInsetsController is used; older releases fall back to a
        // controller that works on the window directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final ModernInsetsController modernController = new ModernInsetsController(window.getInsetsController(), rootWrapper);
            // The modern controller receives the window after construction rather than through its
            // constructor.
            modernController.window = window;
            insetsController = modernController;
        } else {
            insetsController = new LegacyInsetsController(window, rootWrapper);
        }
        insetsController.applyInsets();
        insetsController.applyAppearance();
        // The pager starts with no pages; the loaded items reach the adapter later.
        photoPageAdapter = new MultiTypeAdapter(PhotoItems.EMPTY, 4);
        PhotoViewerBinding adapterBinding = (PhotoViewerBinding) getBinding();
        MultiTypeAdapter adapter = photoPageAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photoPageAdapter");
            throw null;
        }
        adapterBinding.viewPager.setAdapter(adapter);
        PhotoViewerBinding callbackBinding = (PhotoViewerBinding) getBinding();
        PageChangeCallback pageChangeCallback = new PageChangeCallback(this, 2);
        callbackBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        ChatViewModel chatViewModel = (ChatViewModel) viewModel.getValue();
        // The room id is required: Intrinsics.checkNotNull throws a NullPointerException when the
        // extra is absent.
        final String chatRoomId = getIntent().getStringExtra("extra-chat-room-id");
        Intrinsics.checkNotNull(chatRoomId);
        // -1 is the value returned when the extra is absent, so a missing message id leads to the
        // error state instead of a load.
        long messageId = getIntent().getLongExtra("extra-message-id", -1L);
        StateEmitter uiState = chatViewModel.uiState;
        if (messageId == -1L) {
            uiState.emit(new ViewerError("Invalid chat room id or message id"));
        } else {
            // Loading is emitted before the load starts, so observers see it first. The load runs
            // on the IO dispatcher in viewModelScope, so it is tied to the view model, not to this
            // activity instance.
            uiState.emit(ViewerLoading.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(chatViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new LoadImageMessagesContinuation(chatViewModel, chatRoomId, messageId, null));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the creation extras on destroy keeps the holder from holding on to them; the
        // null check covers applications that are not a ComponentManagerOwner.
        SavedStateHolder holder = stateHolder;
        if (holder != null) {
            holder.creationExtras = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Asked on every resume; skipped while initAds has not yet built the counter.
        FullAdCounter adManager = fullAdManager;
        if (adManager != null) {
            adManager.showIfNeeded(this);
        }
    }

    static {
        DEFAULT_INDEX = 0;
    }

    /** Opens the viewer on a message's picture, among its room's pictures (the extras onCreate reads). */
    public static void start(Context context, Item.Message message) {
        // Passes the message's room id and messageId, the two values onCreate reads back from the
        // intent.
        ContentTypes.openPhotoViewer(context, message.getChatRoomId(), message.messageId);
    }
}
