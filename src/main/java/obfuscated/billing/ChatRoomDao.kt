package obfuscated.billing

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.room.RoomDatabase
import kotlin.reflect.KClass
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity

/**
 * Three things under one name, by constructor: ChatRoom lookups (SumTalkDatabase.userDao()); a
 * screen's view-model lazy (androidx ViewModelLazy: class, store, factory, extras); and the
 * notification-type screen's POST_NOTIFICATIONS helper.
 */
class ChatRoomDao private constructor(
    db: RoomDatabase?,
    private val viewModels: ViewModelLazy<out ViewModel>?,
    private val activity: ComponentActivity?,
) : Lazy<ViewModel> {
    constructor(database: RoomDatabase) : this(database, null, null)

    constructor(
        viewModelClass: KClass<out ViewModel>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: () -> ViewModelProvider.Factory,
        extrasProducer: () -> CreationExtras,
    ) : this(null, ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer), null)

    constructor(activity: ComponentActivity) : this(null, null, activity)

    lateinit var database: RoomDatabase

    init {
        if (db != null) database = db
    }

    suspend fun getChatRoomById(id: String): ChatRoomEntity? =
        database.queryRows("SELECT * FROM ChatRoom WHERE chat_room_id = ?", id) { it.readChatRoom() }.firstOrNull()

    suspend fun getAllChatRooms(): List<ChatRoomEntity> = database.queryRows("SELECT * FROM ChatRoom") { it.readChatRoom() }

    /** The view model (view-model lazy). */
    override val value: ViewModel
        get() = checkNotNull(viewModels) { "not a view-model lazy" }.value

    override fun isInitialized(): Boolean = viewModels?.isInitialized() == true

    /** A denial is remembered: the notification-type screen then disables the choices that need it. */
    private val permissionLauncher: ActivityResultLauncher<String>? =
        activity?.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                PreferenceStore.prefs().edit().putBoolean("hasUserDeniedPostNotificationsPermission", true).apply()
            }
        }

    /** Whether the app may post notifications (POST_NOTIFICATIONS on API 33+, else the app's notification switch). */
    fun isGranted(): Boolean {
        val context = checkNotNull(activity) { "not a permission helper" }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /** Asks for POST_NOTIFICATIONS (API 33+) unless it is granted. */
    fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isGranted()) {
            permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
