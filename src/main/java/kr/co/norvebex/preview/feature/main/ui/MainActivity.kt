/*
 * Runs the main chat-room list screen. onCreate first calls initActivity, which goes through
 * initContentView to setupApp for the real super.onCreate, service start or stop and back
 * handling, and then inflates the layout into a binding; only after that does onCreate wire ads,
 * result launchers, buttons, the settings popup and the list adapter. On each resume onResume
 * checks overlay permission, notification-listener access and battery-optimisation exemption in
 * that order, acting on the first that fails, and then always checks that a fixed package is
 * installed. The activity component is built lazily under a lock and shared by generatedComponent
 * and initActivity, and handleMessage fills adMap or shows errors.
 */
package kr.co.norvebex.preview.feature.main.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.databinding.DataBinderMapperImpl

import com.bumptech.glide.Glide

import java.util.HashMap

import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity

import obfuscated.billing.SettingsMenuCallback
import obfuscated.billing.ActivityComponentManager
import obfuscated.billing.SavedStateHandleHolder
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import obfuscated.billing.ViewModelFactories
import obfuscated.billing.TransitionCompat
import obfuscated.billing.BatteryPermissionListener
import obfuscated.billing.SettingsPopupMenu
import obfuscated.billing.MainClickListener
import obfuscated.billing.BaseActivity
import obfuscated.billing.MainScreenCollector
import obfuscated.billing.FullAdCounter
import obfuscated.billing.PushApi
import obfuscated.billing.ProtocolListConverter
import obfuscated.billing.ChatRoom
import obfuscated.billing.ContentTypes
import obfuscated.billing.ExitBackPressedCallback
import obfuscated.billing.NotificationAccessDialogListener
import obfuscated.billing.DimensionUtils
import obfuscated.billing.MainActivityCallback
import obfuscated.billing.ChatRoomNavigator
import obfuscated.billing.PackageManagerCompat33
import obfuscated.billing.ActivityMainBinding
import obfuscated.billing.NotificationListenerPackages
import obfuscated.billing.ContextAvailableCallback
import obfuscated.billing.PopupMenuModel
import obfuscated.billing.AppStatus
import obfuscated.billing.MultiTypeAdapter
import obfuscated.billing.PreferenceStore
import obfuscated.billing.ConfigCallback
import obfuscated.billing.ChatRoomDiffs
import obfuscated.billing.AppHelpers
import obfuscated.billing.ServiceHub
import obfuscated.billing.BannerAdLoader
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider.Factory
import obfuscated.billing.ItemSpacingDecoration
import obfuscated.billing.PopupDismissHandler
import obfuscated.billing.PopupAnchorHelper
import androidx.appcompat.view.SupportMenuInflater
import obfuscated.billing.ComponentManagerOwner
import obfuscated.billing.ChatListViewModel
import obfuscated.billing.TutorialNavigator
import obfuscated.billing.MainNavigatorsTarget

class MainActivity :
    BaseActivity<ActivityMainBinding>(),
    MainNavigatorsTarget,
    ComponentManagerOwner {

    /**
     * Stays null until initContentView assigns it, and getBinding throws until then, so every
     * getBinding call in onCreate relies on initActivity having run first.
     */
    private var binding: ActivityMainBinding? = null
    /**
     * Fetched in initActivity only when the application is a ComponentManagerOwner; onDestroy
     * clears its extras again.
     */
    private var viewModelHolder: SavedStateHandleHolder? = null
    @Volatile
    private var activityComponent: ActivityComponentManager? = null
    /**
     * Monitor for the double-checked creation in getActivityComponent.
     */
    private val lock = Any()


    private var isReady = false



    private var contentTypes: ContentTypes? = null
    private var protocolListConverter: ProtocolListConverter? = null
    private var secondContentTypes: ContentTypes? = null
    private var chatRoomNavigator: ChatRoomNavigator? = null
    /**
     * Created in onCreate only for non-premium users, so onResume has to allow for null.
     */
    @JvmField var fullAdController: FullAdCounter? = null

    var firstActivityLauncher: ActivityResultLauncher<Intent>? = null
    private var secondActivityLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * Assigned near the end of onCreate; reading it earlier throws.
     */
    lateinit var chatRoomListAdapter: MultiTypeAdapter


    var settingsMenu: SettingsPopupMenu? = null


    /**
     * The same resource id goes to setContentView and to bindToAddedViews, so the binding class
     * matches the views actually inflated.
     */
    private val layoutId: Int = R.layout.activity_main
    val viewModel: ChatListViewModel by viewModels()


    /**
     * Registered at construction so the listener is in place when the context becomes available
     * during super.onCreate, which setupApp calls before the layout is inflated.
     */
    init {
        addOnContextAvailableListener(
            ContextAvailableCallback(
                this,
                5
            )
        )
    }

    override fun generatedComponent(): Any {
        return getActivityComponent().generatedComponent()
    }

    @Override
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TransitionCompat.applyCloseTransition(this)
        } else {
            this.overridePendingTransition(
                R.anim.move_left_in_activity_for_finishing,
                R.anim.move_right_out_activity_for_finishing
            )
        }
    }

    /**
     * Wraps the default factory from the superclass, so the viewModels() delegate for viewModel
     * builds ChatListViewModel through ViewModelFactories.
     */
    override val defaultViewModelProviderFactory: Factory get() {
        return ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onCreate(bundle: Bundle?) {
        // Must come first, because everything below reads the binding that initActivity creates.
        initActivity(bundle)
        if (!PreferenceStore.isPremium()) {
            // The count is stored as a string, so "3" gives 3, the default "0" gives 0, and a
            // non-numeric value such as "x" gives -1.
            val storedCount = PreferenceStore.prefs().getString("FullAdCount", "0")
            val parsed: Int? = if (storedCount != null) storedCount.toIntOrNull() else null
            val intValue: Int =
                if (storedCount != null && parsed != null) parsed else -1
            val premium = PreferenceStore.isPremium()
            this.fullAdController = FullAdCounter(intValue, premium)
            // A banner is loaded only if the ShowBanner preference is exactly "Y"; its default is
            // "N".
            if (!PreferenceStore.isPremium() &&
                PreferenceStore.prefs().getString("ShowBanner", "N") == "Y"
            ) {
                val mainBinding = getBinding()
                val loader: BannerAdLoader
                val bannerLayout = getBinding().bannerLayout
                val bannerAds = mainBinding.bannerAds
                loader = BannerAdLoader(this, bannerAds, bannerLayout)
                // An AdPriority of "admob" or no stored value selects loadAdMob, and any other
                // string selects loadFallback.
                if (TextUtils.equals(
                        "admob",
                        PreferenceStore.prefs().getString("AdPriority", "admob")
                    )
                ) {
                    loader.loadAdMob()
                } else {
                    loader.loadFallback()
                }
            }
        }



        // Activity-result launchers have to be registered before the activity reaches STARTED,
        // which is why both are created here in onCreate.
        this.firstActivityLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            BatteryPermissionListener(
                this,
                1
            )
        )

        // Exposed through requestBatteryOptimizationLauncher, whose getter throws if it is read
        // before this assignment.
        this.secondActivityLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            BatteryPermissionListener(
                this,
                2
            )
        )


        // Looked up by id, which works only because setContentView has already run in
        // initContentView.
        this.loadingView = findViewById(R.id.loadingLayout)
        val mainBinding = getBinding()
        val btnSubscribe = mainBinding.btnSubscribe
        btnSubscribe.setVisibility(
            if (PreferenceStore.isSubscribeEnabled()) View.VISIBLE else View.GONE
        )
        // Each button gets a MainClickListener with its own integer, 0 to 4 here and 5 for the
        // settings button further down, to tell the handlers apart.
        btnSubscribe.setOnClickListener(
            MainClickListener(this, 0)
        )
        mainBinding.btnShare.setOnClickListener(
            MainClickListener(this, 1)
        )
        mainBinding.btnHelp.setOnClickListener(
            MainClickListener(this, 2)
        )
        mainBinding.btnNotice.setOnClickListener(
            MainClickListener(this, 3)
        )
        mainBinding.btnOverlayPermission.setOnClickListener(
            MainClickListener(this, 4)
        )
        // From API 30 (R) the guide shows autho11, and below that autho10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Glide.with(this).load(R.drawable.autho11).into(getBinding().ivPermissionGuide)
        } else {
            Glide.with(this).load(R.drawable.autho10).into(getBinding().ivPermissionGuide)
        }
        val settingsButton = getBinding().btnSettings
        // The popup is built in order: anchor, menu model, callback, anchor helper, gravity and
        // dismiss handler. Items are then inflated into the same PopupMenuModel that the helper
        // already holds.
        val popupMenu = SettingsPopupMenu()
        popupMenu.anchor = settingsButton
        val menu = PopupMenuModel(this)
        popupMenu.menu = menu
        menu.callback = SettingsMenuCallback(popupMenu, 18)
        val popupHelper = PopupAnchorHelper(R.attr.popupMenuStyle, 0, this, settingsButton, menu, false)
        popupMenu.popup = popupHelper
        popupHelper.gravity = 0
        popupHelper.dismissListener = PopupDismissHandler(popupMenu, 1)
        SupportMenuInflater(this).inflate(R.menu.settings_button_items, popupMenu.menu as PopupMenuModel)
        popupMenu.itemClickListener = BatteryPermissionListener(this, 3)
        this.settingsMenu = popupMenu
        getBinding().btnSettings.setOnClickListener(
            MainClickListener(this, 5)
        )
        // Spacing is 13dp turned into pixels with the system display metrics, for both arguments.
        // At a density of 2.0 that is 26 px each.
        this.chatRoomListAdapter = MultiTypeAdapter(ChatRoomDiffs.callback, 1)
        getBinding().rvChatRoom.setAdapter(this.chatRoomListAdapter)
        getBinding().rvChatRoom.addItemDecoration(
            ItemSpacingDecoration(
                DimensionUtils.roundToInt(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        13f,
                        Resources.getSystem().displayMetrics
                    )
                ),
                DimensionUtils.roundToInt(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        13f,
                        Resources.getSystem().displayMetrics
                    )
                )
            )
        )
        // Launched last, once the binding, the popup and chatRoomListAdapter are all in place.
        AppStatus.launch(this, MainScreenCollector(this, null))

    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        // The ?. skips this when initActivity never fetched a holder.
        this.viewModelHolder?.extras = null
    }

    @Override
    override fun onResume() {
        super.onResume()
        // A local copy is taken because a var property cannot be smart-cast after the null check.
        val controller = this.fullAdController
        if (controller != null) {
            controller.showIfNeeded(this)
        }

        // Without overlay permission the permission layout is shown and the notification and
        // battery checks are skipped on this resume.
        if (!Settings.canDrawOverlays(this)) {
            val overlayLayout = getBinding().overlayPermissionLayout
            overlayLayout.setVisibility(View.VISIBLE)
        } else {
            val enabledPackages = NotificationListenerPackages.getEnabledPackages(this)
            val packageName = getPackageName()
            // The !! throws if getEnabledPackages returns null. A missing entry for this app opens
            // the confirm dialog instead of the battery check.
            if (!enabledPackages!!.contains(packageName)) {
                showConfirmDialog(
                    getResources().getString(R.string.alertMsg),
                    NotificationAccessDialogListener(this),
                    getResources().getString(R.string.comm_cnacel),
                    getResources().getString(R.string.comm_confirm)
                )
            } else {
                val powerManager = getSystemService(Context.POWER_SERVICE)
                // Reached only when both earlier permissions are granted. The dialog appears only
                // while the app is still subject to battery optimisation.
                if (!(powerManager as PowerManager).isIgnoringBatteryOptimizations(
                        getPackageName()
                    )
                ) {
                    val message =
                        getString(R.string.activity_batteryPemissionText)
                    val listener =
                        BatteryPermissionListener(this, 0)
                    ConfigCallback(this).show(message, listener)
                }
            }
        }
        // Runs on every resume, whatever the permission checks found. From API 33 it uses the
        // flags-object form of getPackageInfo.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PackageManagerCompat33.getPackageInfo(
                    getPackageManager(), "com.kakao.talk",
                    PackageManagerCompat33.packageInfoFlags()
                )
            } else {
                // Only the lookup's success matters, because the returned info is discarded.
                getPackageManager().getPackageInfo("com.kakao.talk", PackageManager.GET_ACTIVITIES)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package shows an install prompt through showConfirmDialog; other
            // exceptions are not caught here.
            e.printStackTrace()

            showConfirmDialog(
                "카카오톡을 설치해주세요.",
                MainActivityCallback(this),
                getResources().getString(R.string.comm_cnacel),
                getResources().getString(R.string.comm_confirm)
            )

        }

    }

    override fun getBinding(): ActivityMainBinding {
        val current: ActivityMainBinding? = this.binding
        if (current != null) {
            return current
        }
        // Reproduces the message of an uninitialised lateinit property.
        throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
    }

    fun initContentView(bundle: Bundle?) {
        setupApp(bundle)

        val mapper: DataBinderMapperImpl = DataBindingUtil.sMapper
        setContentView(layoutId)

        // Binds the views that setContentView placed under android.R.id.content, starting from
        // child index 0.
        val inflated: ActivityMainBinding =
            DataBindingUtil.bindToAddedViews(
                getWindow().getDecorView()
                    .findViewById<View>(android.R.id.content) as ViewGroup,
                0,
                layoutId
            )
        this.binding = inflated
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        getBinding().setLifecycleOwner(this)
    }

    fun initActivity(bundle: Bundle?) {
        initContentView(bundle)
        // The holder is fetched and given the default creation extras only when the application is
        // a ComponentManagerOwner and isInvalid() returns true. Otherwise viewModelHolder stays null or
        // keeps no extras.
        if (application is ComponentManagerOwner && run {
                this.viewModelHolder = getActivityComponent().getSavedStateHandleHolder()
                this.viewModelHolder!!.isInvalid()
            }) {
            this.viewModelHolder!!.extras = defaultViewModelCreationExtras
        }
    }

    /**
     * Throws until injectNavigators has supplied a navigator. The room is passed to
     * ChatRoomActivity only as the "chat_room_id" extra.
     */
    fun openChatRoom(chatRoom: ChatRoom) {
        if (this.chatRoomNavigator == null) {
            throw UninitializedPropertyAccessException("lateinit property chatRoomNavigator has not been initialized")
        }

        val chatRoomId = chatRoom.id
        val intent = Intent(this, ChatRoomActivity::class.java)
        intent.putExtra("chat_room_id", chatRoomId)
        startActivity(intent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TransitionCompat.applyOpenTransition(this)
        } else {
            this.overridePendingTransition(
                R.anim.move_right_in_activity_for_starting,
                R.anim.move_left_out_activity_for_starting
            )
        }
    }

    fun setupApp(savedInstanceState: Bundle?) {
        // The framework onCreate is called here, not in onCreate itself, so it runs inside
        // initActivity before the layout is set.
        super.onCreate(savedInstanceState)

        try {
            // Any exception from prepare is swallowed, so startup continues even when it fails.
            AppStatus.prepare(this)
        } catch (e: Exception) {

        }
        try {
            // The package name is added to the base parameters and sent asynchronously. Only a
            // NullPointerException is caught, and only while the call is being built and enqueued.
            val params: MutableMap<String, String?> = ServiceHub.baseParams()
            params["package_name"] = getPackageName()
            val api: PushApi = ServiceHub.retrofit.create(
                PushApi::class.java
            )
            api.sendPackageName(params).enqueue(MainActivityCallback(this))
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        // Keep the background service state in line with the alarm setting
        if (TextUtils.equals(
                "Y",
                PreferenceStore.prefs().getString("AlarmYn", "Y")
            )
        ) {
            // AlarmYn defaults to "Y", so with no stored value the service is started if it is not
            // already running. Any other value stops a running service.
            if (!AppHelpers.isServiceRunning(getApplicationContext())) {
                AppHelpers.startService(getApplicationContext())
            }
        } else if (AppHelpers.isServiceRunning(getApplicationContext())) {
            AppHelpers.stopService(getApplicationContext())
        }

        val backCallback = ExitBackPressedCallback(this)
        // Passing this as the LifecycleOwner removes the callback automatically when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            backCallback
        )
    }

    fun getActivityComponent(): ActivityComponentManager {
        if (this.activityComponent == null) {
            // Double-checked locking: the unlocked read skips the lock once the component exists,
            // and the second check under the lock stops two threads that both saw null from each
            // building an ActivityComponentManager. This relies on the field being @Volatile.
            synchronized(this.lock) {
                if (this.activityComponent == null) {
                    this.activityComponent =
                        ActivityComponentManager(this)
                }
            }
        }
        // Cannot be null here, because the synchronized block has assigned it if it was missing.
        return activityComponent!!
    }



    /**
     * what -1 marks a failed request and 10 carries ad data, and every other value is ignored. Any
     * exception, such as a ClassCastException when obj has an unexpected type, is printed and not
     * rethrown.
     */
    override fun handleMessage(message: Message) {
        var adInfo: HashMap<*, *>?
        try {
            val what = message.what
            if (what != -1) {
                if (what != 10) {
                    return
                }
                // Ad information received
                adInfo = message.obj as HashMap<*, *>?
                val map = this.adMap
                // Only keys that are present are copied, so a map holding just "ad_url" updates
                // that entry and leaves the earlier ad_image_url and ad_uid values in adMap.
                if (adInfo != null && adInfo.get("ad_image_url") != null) {
                    map.put("ad_image_url", adInfo.get("ad_image_url").toString())
                }
                if (adInfo != null && adInfo.get("ad_url") != null) {
                    map.put("ad_url", adInfo.get("ad_url").toString())
                }
                if (adInfo != null && adInfo.get("ad_uid") != null) {
                    map.put("ad_uid", adInfo.get("ad_uid").toString())
                }
                Log.e(logTag, "adMap = $map")
                return
            }
            // Request failed: show the server message or a generic error
            hideLoading()
            val serverMessage = message.obj as String?
            if (!TextUtils.isEmpty(serverMessage)) {
                ConfigCallback(this).show(serverMessage, null)
                return
            }
            val errorMessage = getString(R.string.comm_error)
            ConfigCallback(this).show(errorMessage, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Initialised at construction, so it exists before any message arrives even though it is
     * declared after handleMessage.
     */
    private val adMap: HashMap<String, String> = HashMap()

    /** The launcher of the battery-optimisation request (BatteryPermissionListener step 0). */
    val requestBatteryOptimizationLauncher: ActivityResultLauncher<Intent>
        get() = secondActivityLauncher!!

    /** Opens the tutorial after the battery permission (set by injectNavigators). */
    lateinit var tutorialNavigator: TutorialNavigator

    /** The injection of the main screen's component (ContextAvailableCallback kind 5). */
    override fun injectNavigators(chatRoomNavigator: ChatRoomNavigator, tutorialNavigator: TutorialNavigator, contentTypes: ContentTypes) {
        // These assignments are what let openChatRoom pass its navigator check and make
        // tutorialNavigator readable.
        this.chatRoomNavigator = chatRoomNavigator
        this.tutorialNavigator = tutorialNavigator
        this.contentTypes = contentTypes
    }
}
