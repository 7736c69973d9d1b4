/*
 * Runs the launch screen. onCreate reads an appFinish extra, connects a view model callback, sets
 * up the Play install referrer service on first run, saves the app version, and then either shows
 * a permission explanation panel or goes straight to the storage permission request. Later steps
 * arrive as messages on the inherited handler: a config map is copied into shared preferences and
 * starts a one-time migration, and the migration ends by sending message 5. startMainIfReady posts
 * the main start only when the data-fetch and subscription flags are both set. The component
 * manager is built lazily and supplies the session and the generated component.
 */
package kr.co.norvebex.preview.common.defaultpack;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider.Factory;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.gun0912.tedpermission.util.ObjectUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kr.co.norvebex.preview.R;

import obfuscated.billing.ViewModelFactories;
import obfuscated.billing.TokenCompleteListener;
import obfuscated.billing.AdPrefs;
import obfuscated.billing.InstallReferrerHelper;
import obfuscated.billing.ConsumeTouchListener;
import obfuscated.billing.FavoriteAlarmClickListener;
import obfuscated.billing.DelayedStartTask;
import obfuscated.billing.BaseActivity;
import obfuscated.billing.ResultCallback;
import obfuscated.billing.DelayedAction;
import obfuscated.billing.PermissionCallback;
import obfuscated.billing.PushApi;
import obfuscated.billing.ContentTypes;
import obfuscated.billing.ScreenReceiver;
import obfuscated.billing.ActivityComponentManager;
import obfuscated.billing.MigrationCoroutine;
import obfuscated.billing.ActivityComponent;
import obfuscated.billing.ContextAvailableCallback;
import obfuscated.billing.KakaoCallback;
import obfuscated.billing.ReferrerLog;
import obfuscated.billing.PreferenceStore;
import obfuscated.billing.ConfigCallback;
import obfuscated.billing.TaskSource;
import obfuscated.billing.ReferrerServiceConnection;
import obfuscated.billing.TaggedWrapper;
import obfuscated.billing.AppHolder;
import obfuscated.billing.ClickHandler;
import obfuscated.billing.ServiceHub;
import obfuscated.billing.ComponentManagerOwner;
import obfuscated.billing.IntroBillingViewModel;

public class IntroActivity extends BaseActivity implements ComponentManagerOwner {
    public static final int DEFAULT_RESULT_CODE = 0;
    /**
     * Declared here but not read by any method of this class.
     */
    public ContentTypes contentTypes;
    /**
     * Created in onCreate for every launch that does not have appFinish set. Its state, service
     * and connection fields drive the first-run referrer setup.
     */
    public InstallReferrerHelper installReferrerClient;
    /**
     * Taken from the component manager in setupOnCreate, but only when the Application implements
     * ComponentManagerOwner. Otherwise it stays null, and releaseSession checks for that.
     */
    public ActivityComponent session;
    /**
     * Volatile so that a thread reading it outside the lock in getComponentManager sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean hasStarted = false;
    public String pendingTitle = "";
    public String pendingDesc = "";
    /**
     * Set from the appFinish intent extra. When true, onCreate returns early and startMainIfReady
     * posts the finish action in place of the main start.
     */
    public boolean appFinishRequested = false;
    /**
     * Set to true only by handleMessage case 5. It is one of the two conditions checked in
     * startMainIfReady.
     */
    public boolean isFetchingDataFinished = false;
    /**
     * Read by startMainIfReady, but no method in this class sets it, so the main start also needs
     * it set to true from outside this class.
     */
    public boolean isSubscriptionCheckFinished = false;
    /**
     * Registered in onCreate before the appFinish early return, so onDestroy can unregister it
     * whichever path onCreate took.
     */
    public ScreenReceiver screenOnReceiver;

    public IntroActivity() {
        // The androidx listener runs once a context is attached, which happens before onCreate, so
        // the callback runs before any of the onCreate code here.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 4));
    }

    /**
     * The same delayedTask is given both to the completion listener of the started task and to a 3
     * second delayed post. The post therefore runs even if the task never completes. Whether the
     * task body runs once or twice depends on DelayedStartTask.
     */
    public static void startWithDelay(IntroActivity activity) {
        DelayedStartTask delayedTask = new DelayedStartTask(activity, 0);
        Context applicationContext = activity.getApplicationContext();
        Task<Object> task = new TaskSource(applicationContext, 18).start();
        TaskSource taskSource = new TaskSource(activity, delayedTask, false);
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, taskSource);
        activity.handler.postDelayed(delayedTask, 3000L);
    }

    // Parses "key=value&key2=value2" into a map; keys without a value map to ""
    public static HashMap<String, String> parseQueryString(String query) {
        HashMap<String, String> map = new HashMap<>();
        // A null or empty query returns an empty map.
        if (query != null && !"".equals(query)) {
            StringTokenizer tokenizer = new StringTokenizer(query, "&");
            while (tokenizer.hasMoreTokens()) {
                // Tokens such as "a=1=2" keep only "1", because the parts after index 1 are
                // dropped. A token "a=" splits to just ["a"], since split removes trailing empty
                // strings, so it maps to "".
                String[] pair = tokenizer.nextToken().split("=");
                if (pair.length > 1) {
                    map.put(pair[0], pair[1]);
                    continue;
                }
                map.put(pair[0], "");
            }
        }
        return map;
    }

    /**
     * super.onCreate has to run before the session is read and before onCreate calls
     * setContentView.
     */
    public final void setupOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentManagerOwner) {
            session = getComponentManager().getSession();
            // The default creation extras are handed to the session only when it reports that it
            // needs them. releaseSession clears them again.
            if (session.needsExtras()) {
                session.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * Calls super.onDestroy first and then drops the extras reference held by the session, if a
     * session was obtained.
     */
    public final void releaseSession() {
        super.onDestroy();
        if (session != null) {
            session.extras = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This is the only place super.onCreate is reached, so it must stay the first call in
        // onCreate.
        setupOnCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        Log.d(tag, "onCreate()");
        appFinishRequested = getIntent().getBooleanExtra("appFinish", false);
        screenOnReceiver = new ScreenReceiver(this, 3);
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            // A failed registration is ignored. The onDestroy unregister is also wrapped in a try
            // for the same case.
            this.registerReceiver(screenOnReceiver, filter);
        } catch (Exception ignored) { }
        // An appFinish launch skips the view model, the referrer, version saving and permissions,
        // and only posts the finish action after 500 ms.
        if (appFinishRequested) {
            handler.postDelayed(new DelayedAction(this, 1), 500L);
            return;
        }
        // The view model is built with the overridden factory returned by
        // getDefaultViewModelProviderFactory, and the Kotlin class is used as the key.
        IntroBillingViewModel viewModel = (IntroBillingViewModel) new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras()).get(Reflection.getOrCreateKotlinClass(IntroBillingViewModel.class));
        viewModel.callback = new AdPrefs(this, 13);
        loadingView = findViewById(R.id.loadingLayout);
        installReferrerClient = new InstallReferrerHelper(this, 1, false);
        // Install referrer client setup on first run
        setup:
        {
            // The referrer setup runs only while FirstRun is true, and a missing key counts as
            // true. This block never writes FirstRun itself.
            if (PreferenceStore.prefs().getBoolean("FirstRun", true)) {
                InstallReferrerHelper referrerHelper = installReferrerClient;
                ActivityComponent referrerListener = new ActivityComponent(this, 14);
                int state = referrerHelper.state;
                // State 2 counts as connected only when both service and connection are present.
                // Otherwise the code falls through to state 1, state 3, or a fresh setup.
                if (state == 2 && referrerHelper.service != null && referrerHelper.connection != null) {
                    ReferrerLog.info("Service connection is valid. No need to re-initialize.");
                    referrerListener.onSetupFinished(0);
                } else if (state == 1) {
                    ReferrerLog.warn("Client is already in the process of connecting to the service.");
                    // The connecting and closed states both report result 3 to the listener
                    // without starting another bind.
                    referrerListener.onSetupFinished(3);
                } else if (state == 3) {
                    ReferrerLog.warn("Client was already closed and can't be reused. Please create another instance.");
                    referrerListener.onSetupFinished(3);
                } else {
                    ReferrerLog.info("Starting install referrer service setup.");
                    Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                    intent.setComponent(new ComponentName("com.android.vending",
                            "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                    Context context = (Context) referrerHelper.context;
                    // Only the first resolved service is checked. An empty or null result, or a
                    // null serviceInfo, reports result 2 after resetting the state to 0.
                    List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
                    ServiceInfo serviceInfo;
                    if (services != null && !services.isEmpty() && (serviceInfo = services.get(0).serviceInfo) != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        playStoreCheck:
                        {
                            // A match from any package other than com.android.vending, or one with
                            // a null name, leaves this labelled block and ends on the "missing or
                            // incompatible" path with result 2.
                            if ("com.android.vending".equals(packageName) && name != null) {
                                PackageManager packageManager = context.getPackageManager();
                                try {
                                    // Play Store versions below
                                    // 80837300 (8.3.73) are treated like a missing Play Store and
                                    // finish with code 2.
                                    if (packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode < 80837300) {
                                        break playStoreCheck;
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    // A missing Play Store package is treated the same as one that
                                    // is too old.
                                    break playStoreCheck;
                                }
                                Intent bindIntent = new Intent(intent);
                                ReferrerServiceConnection connection = new ReferrerServiceConnection(referrerHelper, 0, referrerListener);
                                // The connection is stored before bindService runs, so it is
                                // already in place when the connection object delivers the result.
                                referrerHelper.connection = connection;
                                boolean bound;
                                try {
                                    // When binding succeeds, no result is
                                    // reported here; the listener is left to the connection object
                                    // set up just above.
                                    bound = context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
                                } catch (SecurityException e) {
                                    ReferrerLog.warn("No permission to connect to service.");
                                    // Each failure path resets the state to 0 before reporting, so
                                    // a later attempt is not blocked by the connecting check.
                                    referrerHelper.state = 0;
                                    referrerListener.onSetupFinished(4);
                                    // break setup jumps past the whole referrer block to version
                                    // saving, so none of the later result reports run for this
                                    // attempt.
                                    break setup;
                                }
                                if (bound) {
                                    ReferrerLog.info("Service was bonded successfully.");
                                    break setup;
                                }
                                ReferrerLog.warn("Connection to service is blocked.");
                                referrerHelper.state = 0;
                                referrerListener.onSetupFinished(1);
                                break setup;
                            }
                        }
                        ReferrerLog.warn("Play Store missing or incompatible. Version 8.3.73 or later required.");
                        referrerHelper.state = 0;
                        referrerListener.onSetupFinished(2);
                    } else {
                        referrerHelper.state = 0;
                        ReferrerLog.info("Install Referrer service unavailable on device.");
                        referrerListener.onSetupFinished(2);
                    }
                }
            }
        }
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
            // The empty-string concatenation stores the text "null" when versionName is null.
            editor.putString("Version", "" + versionName);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // While ReadPermission is true (the default when unset), the explanation panel is shown
        // and the request waits for a button press. Otherwise the storage permission request
        // starts at once.
        if (PreferenceStore.prefs().getBoolean("ReadPermission", true)) {
            try {
                String[] requiredTitles;
                String[] requiredDescs;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requiredTitles = getResources().getStringArray(R.array.required_permission_title);
                    requiredDescs = getResources().getStringArray(R.array.required_permission_description);
                } else {
                    requiredTitles = getResources().getStringArray(R.array.required_permission_title);
                    requiredDescs = getResources().getStringArray(R.array.required_permission_description);
                }
                String[] optionalTitles = getResources().getStringArray(R.array.optional_permission_title);
                String[] optionalDescs = getResources().getStringArray(R.array.optional_permission_description);
                ConstraintLayout permissionLayout = findViewById(R.id.permissionDescriptionLayout);
                // Each title is paired with the description at the same index, so the descriptions
                // array must be at least as long as the titles array.
                if (requiredTitles.length > 0) {
                    permissionLayout.setVisibility(View.VISIBLE);
                    TextView permissionRequired = findViewById(R.id.permissionRequired);
                    TextView permissionRequiredDescription = findViewById(R.id.permissionRequiredDescription);
                    permissionRequired.setVisibility(View.VISIBLE);
                    permissionRequiredDescription.setVisibility(View.VISIBLE);
                    StringBuilder requiredText = new StringBuilder();
                    int index = 0;
                    for (String title : requiredTitles) {
                        // For example, the title "Photos" with the description "Save images" adds
                        // "[ Photos ]\n\nSave images\n\n".
                        requiredText.append("[ ").append(title).append(" ]\n\n").append(requiredDescs[index]).append("\n\n");
                        index++;
                    }
                    permissionRequiredDescription.setText(requiredText.toString());
                }
                if (optionalTitles.length > 0) {
                    permissionLayout.setVisibility(View.VISIBLE);
                    TextView permissionOptional = findViewById(R.id.permissionOptional);
                    TextView permissionOptionalDescription = findViewById(R.id.permissionOptionalDescription);
                    TextView permissionDescription2 = findViewById(R.id.permissionDescription2);
                    permissionOptional.setVisibility(View.VISIBLE);
                    permissionOptionalDescription.setVisibility(View.VISIBLE);
                    permissionDescription2.setVisibility(View.VISIBLE);
                    StringBuilder optionalText = new StringBuilder();
                    int index = 0;
                    for (String title : optionalTitles) {
                        optionalText.append("[ ").append(title).append(" ]\n\n").append(optionalDescs[index]).append("\n\n");
                        index++;
                    }
                    permissionOptionalDescription.setText(optionalText.toString());
                }
                // The two button listeners are attached only after both text blocks are built. An
                // exception raised earlier, such as a short descriptions array, is swallowed and
                // leaves the buttons without listeners.
                findViewById(R.id.btn_permission_negative).setOnClickListener(new ClickHandler(this, 8));
                findViewById(R.id.btn_permission_positive).setOnClickListener(new FavoriteAlarmClickListener(this, 2, permissionLayout));
            } catch (Exception e) {
            }
        } else {
            requestStoragePermissions();
        }
        // The loading layout gets its touch listener before it is made visible, and only if it is
        // not already showing.
        if (loadingView != null && !loadingView.isShown()) {
            loadingView.setOnTouchListener(new ConsumeTouchListener(0));
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        // releaseSession calls super.onDestroy, so the receiver is unregistered after the base
        // teardown.
        releaseSession();
        if (screenOnReceiver != null) {
            try {
                // An exception here is ignored, which also covers a receiver whose registration
                // failed in onCreate.
                unregisterReceiver(screenOnReceiver);
            } catch (Exception ignored) { }
        }
    }

    /**
     * This is double-checked locking. The volatile read skips the lock once the manager exists,
     * and the second check inside the lock stops two threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped in an activity-level factory. onCreate passes this result
        // to ViewModelProvider.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            // Only message 5 is sent from this class, by handleOldVersionMigration. Codes -1, 1, 3
            // and 4 come from other senders, and any other code is ignored.
            switch (msg.what) {
                case -1: {
                    String message = (String) msg.obj;
                    // An empty string falls back to the comm_error text. Both branches use the
                    // same dialog and the same callback.
                    if (!"".equals(message)) {
                        TaggedWrapper callback = new TaggedWrapper(this, 13);
                        new ConfigCallback(this).show(message, callback);
                    } else {
                        String errorMessage = getString(R.string.comm_error);
                        TaggedWrapper callback = new TaggedWrapper((Object) this, 13);
                        new ConfigCallback(this).show(errorMessage, callback);
                    }
                    break;
                }
                case 1: {
                    // A null map still leads on to the migration step, so startup continues even
                    // when no config values arrived.
                    HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                    if (map != null) {
                        // Each key is stored only when present and non-empty, so a missing or
                        // blank value keeps whatever preference value was saved before.
                        if (map.get("kakaoTitle") != null && !"".equals(map.get("kakaoTitle").toString())) {
                            String value = map.get("kakaoTitle").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("KakaoTitle", value);
                            editor.apply();
                        }
                        if (map.get("kakaoDesc") != null && !"".equals(map.get("kakaoDesc").toString())) {
                            String value = map.get("kakaoDesc").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("KakaoDesc", value);
                            editor.apply();
                        }
                        if (map.get("kakaoImage") != null && !"".equals(map.get("kakaoImage").toString())) {
                            String value = map.get("kakaoImage").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("KakaoImage", value);
                            editor.apply();
                        }
                        if (map.get("shareDesc") != null && !"".equals(map.get("shareDesc").toString())) {
                            String value = map.get("shareDesc").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("ShareDesc", value);
                            editor.apply();
                        }
                        if (map.get("admobBannerUnitId") != null && !"".equals(map.get("admobBannerUnitId").toString())) {
                            String value = map.get("admobBannerUnitId").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("AdmobBannerUnitId", value);
                            editor.apply();
                        }
                        if (map.get("adPriority") != null && !"".equals(map.get("adPriority").toString())) {
                            String value = map.get("adPriority").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("AdPriority", value);
                            editor.apply();
                        }
                        if (map.get("showBanner") != null && !"".equals(map.get("showBanner").toString())) {
                            String value = map.get("showBanner").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("ShowBanner", value);
                            editor.apply();
                        }
                        if (map.get("alarmYn") != null && !"".equals(map.get("alarmYn").toString())) {
                            String value = map.get("alarmYn").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("AlarmYn", value);
                            editor.apply();
                        }
                        // A pushDelay that is not numeric makes parseLong throw. The outer catch
                        // prints it, which skips the keys after it and the call to
                        // handleOldVersionMigration, so message 5 is never sent.
                        if (map.get("pushDelay") != null && !"".equals(String.valueOf(map.get("pushDelay")))) {
                            long pushDelay = Long.parseLong(String.valueOf(map.get("pushDelay")));
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putLong("PushDelay", pushDelay);
                            editor.apply();
                        }
                        if (map.get("admobFullUnitId") != null && !"".equals(map.get("admobFullUnitId").toString())) {
                            String value = map.get("admobFullUnitId").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("AdmobFullUnitId", value);
                            editor.apply();
                        }
                        if (map.get("admobNativeUnitId") != null && !"".equals(map.get("admobNativeUnitId").toString())) {
                            String value = map.get("admobNativeUnitId").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("AdmobNativeUnitId", value);
                            editor.apply();
                        }
                        if (map.get("fullAdCount") != null && !"".equals(map.get("fullAdCount").toString())) {
                            String value = map.get("fullAdCount").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("FullAdCount", value);
                            editor.apply();
                        }
                        if (map.get("inAppOpen") != null && !"".equals(map.get("inAppOpen").toString())) {
                            String value = map.get("inAppOpen").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("InAppOpen", value);
                            editor.apply();
                        }
                        // The remote key inAppOpenForce is stored under the different preference
                        // name InAppOpenForcedVersion.
                        if (map.get("inAppOpenForce") != null && !"".equals(map.get("inAppOpenForce").toString())) {
                            String value = map.get("inAppOpenForce").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("InAppOpenForcedVersion", value);
                            editor.apply();
                        }
                        if (map.get("inAppProductIds") != null && !"".equals(map.get("inAppProductIds").toString())) {
                            String ids = map.get("inAppProductIds").toString();
                            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
                            editor.putString("InAppProductIds", ids);
                            editor.apply();
                        }
                    }
                    // This runs only after the preferences above have been written, so the
                    // migration sees the new values.
                    handleOldVersionMigration();
                    break;
                }
                case 3: {
                    sendDeviceInfo();
                    break;
                }
                case 4: {
                    String message = (String) msg.obj;
                    KakaoCallback callback = new KakaoCallback(this, 13);
                    new ConfigCallback(this).show(message, callback);
                    break;
                }
                case 5: {
                    // Message 5 only marks the data fetch as done. The main start still waits for
                    // the subscription flag in startMainIfReady.
                    isFetchingDataFinished = true;
                    startMainIfReady();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendDeviceInfo() {
        // The base parameters are extended with the SDK level, the saved FCM token, the
        // recommender member and the recommender channel. Each of the last three becomes "" when
        // no value is stored.
        HashMap<String, String> map = ServiceHub.baseParams();
        map.put("os_v", "" + Build.VERSION.SDK_INT);
        map.put("message_key", PreferenceStore.prefs().getString("NewFcmToken", ""));
        map.put("recommend", PreferenceStore.prefs().getString("RecommendMember", ""));
        map.put("channel", PreferenceStore.prefs().getString("RecommendChannel", ""));
        try {
            map.put("phone_model", Build.MODEL);
            map.put("manufacturer", Build.MANUFACTURER);
        } catch (Exception e) {
        }
        // The request is enqueued asynchronously, and its result goes to ResultCallback.
        ServiceHub.retrofit.create(PushApi.class).registerDevice(map).enqueue(new ResultCallback(this));
    }

    public final void fetchFcmToken() {
        // The token arrives on the main thread, once.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCompleteListener(this));
    }

    public final void startMainIfReady() {
        // With appFinish set, this posts the finish action whatever the two flags are.
        if (appFinishRequested) {
            handler.postDelayed(new DelayedAction(this, 0), 500L);
        } else {
            Log.i("TAG", "isFetchingDataFinished=" + isFetchingDataFinished + ", isSubscriptionCheckFinished=" + isSubscriptionCheckFinished);
            // For example, if the fetch finishes first (true, false), nothing is posted. A later
            // call with both flags true posts the start after 500 ms. Each qualifying call posts
            // its own task.
            if (isFetchingDataFinished && isSubscriptionCheckFinished) {
                handler.postDelayed(new DelayedStartTask(this, 1), 500L);
            }
        }
    }

    public final void handleOldVersionMigration() {
        // The completion flag lives in a separate preference file, not in the shared
        // PreferenceStore file.
        final SharedPreferences prefs = getSharedPreferences("kr.co.norvebex.preview.temporary.preferences", MODE_PRIVATE);
        Log.d("Renewal121", "isCompleted=" + prefs.getBoolean("key_old_version_handling_completed", false));
        if (!prefs.getBoolean("key_old_version_handling_completed", false)) {
            final ResultCallback receivedCallback = new ResultCallback(this);
            // The migration runs on the IO dispatcher inside the lifecycle scope, so it is
            // cancelled if the activity is destroyed. Its outcome goes to the given
            // ResultCallback.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MigrationCoroutine(this, receivedCallback, null));
        } else {
            HashMap<String, Object> map = new HashMap<>();
            // When the migration is already done, message 5 is sent right away with an empty map.
            // This reaches the same fetch-finished path as a finished migration.
            handler.sendMessage(handler.obtainMessage(5, map));
        }
    }

    public final void requestStoragePermissions() {
        final ArrayList<String> permissionList = new ArrayList<>();
        int sdk = Build.VERSION.SDK_INT;
        // From API 33 only READ_MEDIA_IMAGES is requested. API 30 to 32 requests
        // READ_EXTERNAL_STORAGE only, and older versions also request WRITE_EXTERNAL_STORAGE.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add("android.permission.READ_MEDIA_IMAGES");
        } else if (sdk >= Build.VERSION_CODES.R) {
            permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
        } else {
            permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
            permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (!permissionList.isEmpty()) {
            // The library's stored context is used instead of this activity. That is why
            // FLAG_ACTIVITY_NEW_TASK is added, since starting an activity from a non-activity
            // context requires it.
            Context context = TedPermissionProvider.context;
            String closeText = context.getString(R.string.tedpermission_close);
            String confirmText = context.getString(R.string.tedpermission_confirm);
            PermissionCallback callback = new PermissionCallback(this);
            CharSequence denyMessage = context.getText(R.string.permission_notAllowMsg);
            String[] permissions = permissionList.toArray(new String[0]);
            // This check mirrors the library's own check. A non-empty list always reaches it with
            // at least one permission.
            if (ObjectUtils.isEmpty(permissions)) {
                throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            }
            Intent intent = new Intent(context, TedPermissionActivity.class);
            intent.putExtra("permissions", permissions);
            // The null extras leave the rationale texts, the deny title and the settings button
            // text unset. Only the deny message and the two button labels are supplied.
            intent.putExtra("rationale_title", (CharSequence) null);
            intent.putExtra("rationale_message", (CharSequence) null);
            intent.putExtra("deny_title", (CharSequence) null);
            intent.putExtra("deny_message", denyMessage);
            intent.putExtra("package_name", context.getPackageName());
            intent.putExtra("setting_button", true);
            intent.putExtra("denied_dialog_close_text", (CharSequence) closeText);
            intent.putExtra("rationale_confirm_text", (CharSequence) confirmText);
            intent.putExtra("setting_button_text", (CharSequence) null);
            intent.putExtra("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            // The callback is queued before the permission screen opens.
            TedPermissionActivity.startActivity(context, intent, callback);
            // Each permission is marked as no longer a first request as soon as the screen is
            // launched, before the user has answered.
            for (String permission : permissions) {
                AppHolder.context.getSharedPreferences("PREFS_NAME_PERMISSION", MODE_PRIVATE).edit().putBoolean("IS_FIRST_REQUEST_" + permission, false)
                        .apply();
            }
        } else {
            fetchFcmToken();
        }
    }
}
