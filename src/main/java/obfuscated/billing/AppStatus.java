package obfuscated.billing;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class AppStatus {
    private AppStatus() {}

    /**
     * Makes the app usable in a process that a receiver or the push service started: the contexts
     * that PreviewApplication normally sets.
     */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (AppHolder.context == null) {
            AppHolder.context = app;
        }
        if (TedPermissionProvider.context == null) {
            TedPermissionProvider.context = app;
        }
    }

    /** Runs a screen's collector in its lifecycle scope once the screen is created (launchWhenCreated). */
    @SuppressWarnings("deprecation")
    public static Job collectWhenCreated(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return LifecycleOwnerKt.getLifecycleScope(owner).launchWhenCreated(block);
    }
    /** The main screen's start-up: the app's contexts and the ads SDK. */
    public static void prepare(Context context) {
        initialize(context);
        com.google.android.gms.ads.MobileAds.initialize(context);
    }

    /** Runs the main screen's collector in its lifecycle scope once the screen is created. */
    public static Job launch(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return collectWhenCreated(owner, block);
    }

    /** Runs a screen's state collector while the screen is started. */
    public static Job collectWithLifecycle(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return LifecycleCollectors.repeatWhenStarted(owner, block);
    }

    /** Whether the chat screen may send: only in a room it knows (one opened with its id). */
    public static boolean canSendMessage(String chatRoomId) {
        return chatRoomId != null && !chatRoomId.isEmpty();
    }
}
