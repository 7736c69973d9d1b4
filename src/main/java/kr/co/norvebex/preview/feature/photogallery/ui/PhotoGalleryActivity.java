/*
 * Shows the photo grid for one chat room. onCreate attaches an adapter, a grid layout manager and
 * a scroll listener to the list, then starts a background coroutine in the view model. That
 * coroutine loads photos using the chat room id and the optional target message id from the
 * intent. A lazily created component manager supplies the generated component and a saved-state
 * holder, whose extras are set in onCreateBase and cleared in onDestroy. bindClickListeners and
 * collectState override base-class methods to wire buttons and collect view-model state under the
 * lifecycle.
 */
package kr.co.norvebex.preview.feature.photogallery.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kr.co.norvebex.preview.R;

import obfuscated.billing.ActivityComponentManager;
import obfuscated.billing.ActivityLambda;
import obfuscated.app.shared.core.ActivityPhotoGalleryBinding;
import obfuscated.billing.AppStatus;
import obfuscated.billing.BaseActivity;
import obfuscated.billing.ChatRoomDao;
import obfuscated.billing.ClickHandler;
import obfuscated.billing.ComponentManagerOwner;
import obfuscated.billing.ContentTypes;
import obfuscated.billing.ContextAvailableCallback;
import obfuscated.billing.CoroutineDispatchers;
import obfuscated.billing.MultiTypeAdapter;
import obfuscated.billing.PhotoGalleryCollector;
import obfuscated.app.shared.core.PhotoGalleryDiffCallbacks;
import obfuscated.app.shared.core.PhotoGridSpanSizeLookup;
import obfuscated.billing.PhotoListLoader;
import obfuscated.app.shared.core.PhotoListViewModel;
import obfuscated.app.shared.core.RecyclerScrollListener;
import obfuscated.app.shared.core.RetryClickListener;
import obfuscated.billing.SavedStateHandleHolder;
import obfuscated.billing.ViewModelFactories;

public final class PhotoGalleryActivity extends BaseActivity implements ComponentManagerOwner {
    public static final int STABILITY;
    public SavedStateHandleHolder componentHolder;
    /**
     * volatile so that the unlocked first check in getComponent sees a fully built instance.
     */
    public volatile ActivityComponentManager componentInstance;
    public final Object componentLock;
    public boolean injected;
    public ContentTypes photoViewerNavigator;
    public MultiTypeAdapter photoGridAdapter;
    /**
     * Read in onCreate through getValue and cast to PhotoListViewModel.
     */
    public final ChatRoomDao viewModel;

    static {
        STABILITY = 0;
    }

    public PhotoGalleryActivity() {
        super(R.layout.activity_photo_gallery);
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor, the listener runs when the context becomes available,
        // which ComponentActivity does before onCreate.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 6));
        ActivityLambda producer = new ActivityLambda(this, 12);
        // The view model's class is passed together with three lambdas over this activity, which
        // supply what the view model needs when getValue first builds it.
        this.viewModel = new ChatRoomDao(Reflection.getOrCreateKotlinClass(PhotoListViewModel.class), new ActivityLambda(this, 13), producer, new ActivityLambda(this, 14));
    }

    public static final void hideShimmer(PhotoGalleryActivity photoGalleryActivity) {
        // Hiding alone would leave the shimmer animating, so it is also stopped.
        View shimmerView = ((ActivityPhotoGalleryBinding) photoGalleryActivity.getBinding()).photoGridShimmerView;
        Intrinsics.checkNotNullExpressionValue(shimmerView, "photoGridShimmerView");
        // GONE, not INVISIBLE, so the placeholder also stops taking layout space.
        shimmerView.setVisibility(View.GONE);
        ((ActivityPhotoGalleryBinding) photoGalleryActivity.getBinding()).photoGridShimmerView.stopShimmer();
    }

    public final ActivityComponentManager getComponent() {
        // Double-checked locking means only one ActivityComponentManager is ever created. The
        // second null check inside the lock covers a thread that lost the race.
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentInstance == null) {
                    this.componentInstance = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentInstance;
    }

    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is a ComponentManagerOwner. Because &&
        // short-circuits, componentHolder otherwise stays null, which onDestroy allows for. Extras
        // are filled only when isInvalid reports true.
        if ((getApplication() instanceof ComponentManagerOwner) && (this.componentHolder = getComponent().getSavedStateHandleHolder()).isInvalid()) {
            this.componentHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // The activity factory wraps the default one rather than replacing it.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void bindClickListeners() {
        ((ActivityPhotoGalleryBinding) getBinding()).backButton.setOnClickListener(new ClickHandler(this, 11));
        ((ActivityPhotoGalleryBinding) getBinding()).retryLayout.setOnClickListener(new RetryClickListener());
    }

    @Override
    public final void collectState() {
        // The collector receives this activity, so state updates can reach its views.
        AppStatus.collectWithLifecycle(this, new PhotoGalleryCollector(this, null));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        onCreateBase(bundle);
        // The adapter is stored in the field before any use, since the span lookup below reads it
        // from there.
        MultiTypeAdapter gridAdapter = new MultiTypeAdapter(PhotoGalleryDiffCallbacks.ITEM_CALLBACK, 3);
        this.photoGridAdapter = gridAdapter;
        ((ActivityPhotoGalleryBinding) getBinding()).photoGridView.setAdapter(gridAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, PhotoGridSpanSizeLookup.SPAN_COUNT);
        MultiTypeAdapter spanAdapter = this.photoGridAdapter;
        // The field was assigned just above, so this branch is always taken. The throw at the end
        // guards a read of the field before it was set.
        if (spanAdapter != null) {
            // The grid uses PhotoGridSpanSizeLookup.SPAN_COUNT columns, and the lookup is given
            // the adapter.
            gridLayoutManager.setSpanSizeLookup(new PhotoGridSpanSizeLookup(spanAdapter));
            ((ActivityPhotoGalleryBinding) getBinding()).photoGridView.setLayoutManager(gridLayoutManager);
            ((ActivityPhotoGalleryBinding) getBinding()).photoGridView.addOnScrollListener(new RecyclerScrollListener(this, 1));
            PhotoListViewModel photoListViewModel = (PhotoListViewModel) this.viewModel.getValue();
            String chatRoomId = getIntent().getStringExtra("extra-chat-room-id");
            // A missing chat room id extra makes this check throw, so the screen cannot load
            // without one.
            Intrinsics.checkNotNull(chatRoomId);
            // getLongExtra returns the default -1 when the extra is absent. For example, an intent
            // without a target message turns -1 into null here, so the loader receives no target.
            Long targetMessageId = getIntent().getLongExtra("extra-target-message-id", -1);
            if (targetMessageId == -1) {
                targetMessageId = null;
            }
            // The load runs on the background dispatcher inside viewModelScope, so it is cancelled
            // when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(photoListViewModel), CoroutineDispatchers.background, CoroutineStart.DEFAULT, new PhotoListLoader(photoListViewModel, targetMessageId, chatRoomId, null));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photoGridAdapter");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder stateHandleHolder = this.componentHolder;
        // componentHolder stays null when onCreateBase skipped it, hence the check. Clearing
        // extras drops the creation extras stored in onCreateBase.
        if (stateHandleHolder != null) {
            stateHandleHolder.extras = null;
        }
    }
}
