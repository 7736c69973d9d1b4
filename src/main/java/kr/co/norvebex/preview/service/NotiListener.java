/*
 * Notification listener service that is its own lifecycle owner and passes notifications from one
 * package to a NewMessageNotifier for background processing. onCreate dispatches ON_CREATE,
 * injects dependencies once (two navigators and a NotificationBuilder built over the database's
 * chat room, user and message DAOs), then builds the notifier with the lifecycle scope and two
 * empty maps and publishes it in NewMessageNotifier.instance. onNotificationPosted launches a
 * NotificationProcessor for matching notifications on the background dispatcher in that scope.
 * onDestroy dispatches ON_STOP and ON_DESTROY, clears the static instance and both maps, and drops
 * the service's own reference.
 */
package kr.co.norvebex.preview.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kr.co.norvebex.preview.core.database.database.SumTalkDatabase;

import obfuscated.billing.ChatRoomDao;
import obfuscated.billing.ChatRoomNavigator;
import obfuscated.billing.ComponentManagerOwner;
import obfuscated.billing.CoroutineDispatchers;
import obfuscated.billing.LifecycleDispatcher;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import obfuscated.billing.MainNavigator;
import obfuscated.billing.MessageDao;
import obfuscated.billing.NewMessageNotifier;
import obfuscated.billing.NotificationBuilder;
import obfuscated.billing.NotificationProcessor;
import obfuscated.billing.NotificationService;
import androidx.lifecycle.Lifecycle;
import obfuscated.billing.ServiceComponentImpl;
import obfuscated.billing.ServiceComponentManager;
import obfuscated.billing.ServiceInjector;
import obfuscated.billing.ServiceResultCallback;
import obfuscated.billing.SingletonComponentImpl;
import obfuscated.billing.TaskDispatcher;

public final class NotiListener extends NotificationListenerService implements LifecycleOwner, ComponentManagerOwner {
    /**
     * Set in onCreate and cleared in onDestroy; onNotificationPosted ignores notifications while
     * it is null.
     */
    public NewMessageNotifier serviceComponent;
    public MainNavigator mainNavigator;
    public ChatRoomNavigator chatRoomNavigator;
    /**
     * Holds the NotificationBuilder built during injection from the application context and three
     * DAOs.
     */
    public NotificationBuilder databaseManager;

    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards injectDependencies so the fields are assigned only on the first call.
     */
    public boolean injected = false;

    // Lifecycle를 직접 관리하기 위한 registry
    public final LifecycleDispatcher lifecycleRegistry = new LifecycleDispatcher(this);

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking as elsewhere: at most one ServiceComponentManager is built,
        // even if several threads arrive at once.
        if (this.componentManager == null) {
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Ensure that all of the dependencies are injected before proceeding.
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;

            // The component is cast to the concrete ServiceComponentImpl to reach the singleton
            // component and its providers.
            ServiceComponentImpl serviceComponentImpl = (ServiceComponentImpl) ((ServiceInjector) generatedComponent());
            this.mainNavigator = new MainNavigator(17);
            this.chatRoomNavigator = new ChatRoomNavigator(28);
            SingletonComponentImpl singletonComponent = serviceComponentImpl.singletonComponent;
            Context context = singletonComponent.applicationContextModule.context;
            Intrinsics.checkNotNull(context);
            // The database provider is queried three times, once per DAO, and each result is
            // null-checked before use.
            SumTalkDatabase database = (SumTalkDatabase) singletonComponent.databaseProvider.get();
            Intrinsics.checkNotNullParameter(database, "database");
            NotificationService chatRoomDao = database.chatRoomDao();
            Intrinsics.checkNotNull(chatRoomDao);
            SumTalkDatabase userDatabase = (SumTalkDatabase) singletonComponent.databaseProvider.get();
            Intrinsics.checkNotNullParameter(userDatabase, "database");
            ChatRoomDao userDao = userDatabase.userDao();
            Intrinsics.checkNotNull(userDao);
            SumTalkDatabase messageDatabase = (SumTalkDatabase) singletonComponent.databaseProvider.get();
            Intrinsics.checkNotNullParameter(messageDatabase, "database");
            ServiceResultCallback messageDao = messageDatabase.messageDao();
            Intrinsics.checkNotNull(messageDao);
            this.databaseManager = new NotificationBuilder(context, chatRoomDao, userDao, messageDao);
        }
        // The framework onCreate runs here, outside the injected guard, so this class's onCreate
        // must not call super.onCreate itself, and a second call to this method would run it
        // again.
        super.onCreate();
    }

    @Override
    public final Lifecycle getLifecycle() {
        // Observers and the lifecycle scope follow this registry, which moves only when this class
        // dispatches events to it.
        return lifecycleRegistry.registry;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is treated as a start event, just like onStart below.
        lifecycleRegistry.dispatch(Event.ON_START);
        return super.onBind(intent);
    }

    @Override
    public final void onCreate() {
        lifecycleRegistry.dispatch(Event.ON_CREATE);
        injectDependencies();

        // The lifecycle scope of this service; coroutines launched in it are cancelled once
        // ON_DESTROY is dispatched.
        CoroutineScope coordinatorScope = LifecycleOwnerKt.getLifecycleScope(this);
        MainNavigator navigator = this.mainNavigator;
        // These null branches throw; they are reached only if injection left a field unassigned.
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainNavigator");
            throw null;
        }
        ChatRoomNavigator roomNavigator = this.chatRoomNavigator;
        if (roomNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatRoomNavigator");
            throw null;
        }
        NotificationBuilder manager = this.databaseManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
            throw null;
        }
        Intrinsics.checkNotNullParameter(this, "service");
        Intrinsics.checkNotNullParameter(navigator, "mainNavigator");
        Intrinsics.checkNotNullParameter(roomNavigator, "chatRoomNavigator");
        Intrinsics.checkNotNullParameter(manager, "databaseManager");

        // Manually initialize the notifier, passing a reference to this service
        NewMessageNotifier notifier = new NewMessageNotifier(0);
        // Fields are assigned directly; both maps start empty and are cleared again in onDestroy.
        notifier.scope = coordinatorScope;
        notifier.service = this;
        notifier.mainNavigator = navigator;
        notifier.chatRoomNavigator = roomNavigator;
        notifier.databaseManager = manager;
        notifier.notificationMap = new LinkedHashMap<>();
        notifier.roomMap = new LinkedHashMap<>();
        this.serviceComponent = notifier;
        // Makes the current notifier reachable through NewMessageNotifier.instance until onDestroy
        // resets it to null.
        NewMessageNotifier.instance = notifier;
    }

    @Override
    public final void onDestroy() {
        // Sent in this order so the registry steps down through stopped to destroyed, which also
        // cancels any processors still running in the scope.
        lifecycleRegistry.dispatch(Event.ON_STOP);
        lifecycleRegistry.dispatch(Event.ON_DESTROY);
        super.onDestroy();
        NewMessageNotifier notifier = serviceComponent;
        if (notifier != null) {
            NewMessageNotifier.instance = null;
            notifier.notificationMap.clear();
            notifier.roomMap.clear();
        }
        serviceComponent = null; // Set to null upon destruction
    }

    @Override
    public final void onNotificationPosted(final StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);

        // A null notification is ignored, and so is any notification that arrives while no
        // notifier exists.
        if (sbn != null) {
            NewMessageNotifier notifier = serviceComponent;
            // Only KakaoTalk notifications are processed.
            if (notifier != null && Intrinsics.areEqual(sbn.getPackageName(), "com.kakao.talk")) {
                TaskDispatcher dispatcher = CoroutineDispatchers.background;
                // Processing runs on the background dispatcher within the notifier's scope, so it
                // ends when the service's lifecycle is destroyed.
                NotificationProcessor processor = new NotificationProcessor(notifier, sbn, null);
                BuildersKt.launch(notifier.scope, dispatcher, CoroutineStart.DEFAULT, processor);
            }
        }
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        // Dispatches ON_START before the framework handler runs.
        lifecycleRegistry.dispatch(Event.ON_START);
        super.onStart(intent, startId);
    }
}
