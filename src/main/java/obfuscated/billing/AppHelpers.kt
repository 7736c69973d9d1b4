package obfuscated.billing

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CancellationSignal
import android.os.PowerManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.util.ByteBufferUtil

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.InvocationTargetException
import java.net.Socket
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.coroutines.CoroutineContext

import kotlin.experimental.or
import kotlin.experimental.xor

import kr.co.norvebex.preview.common.defaultpack.IntroActivity
import kr.co.norvebex.preview.common.defaultpack.receiver.AlarmWakeupReceiver

abstract class AppHelpers(@JvmField val type: Int) {
    companion object {

        const val ZERO = 0

        @JvmField
        val STATE_POOL = StatePool(4)
        @JvmField
        val LARGE_POOL = LargePool(11)
        @JvmField
        val SMALL_POOL = SmallPool(3)
        @JvmField
        val BUFFER_POOL = BufferPool(15)
        @JvmField
        val NO_THREAD_ELEMENTS = NamedSymbol("NO_THREAD_ELEMENTS", 4)

        @JvmStatic
        fun PendingResult.observeIfEnabled(
            monitor: ReportEvent
        ) {
            if (!(Flags.reportingFlag.value() as Boolean)) return
            val future = FutureUtils.nonCancelling(this)
            val callback = ResultCallback(monitor, 20)
            val executor = DirectExecutors.DIRECT
            future.addListener(CallbackRunnable(future, 0, callback), executor)
        }

        @JvmStatic
        fun PendingResult.observeWithFlag(
            context: ReportContext,
            monitor: ReportEvent,
            flag: Boolean
        ) {
            if (!(Flags.reportingFlag.value() as Boolean)) return
            val future = FutureUtils.nonCancelling(this)
            val callback = FlaggedCallback(context, monitor, flag)
            val executor = DirectExecutors.DIRECT
            future.addListener(CallbackRunnable(future, 0, callback), executor)
        }

        @JvmStatic
        fun checkRange(start: Int, end: Int, size: Int) {
            if (!(start in 0..end && end <= size)) {
                throw IndexOutOfBoundsException(
                    when {
                        start !in 0..size -> badIndexMessage("start index", start, size)
                        end !in 0..size -> badIndexMessage("end index", end, size)
                        else -> "end index ($end) must not be less than start index ($start)"
                    }
                )
            }
        }

        @JvmStatic
        fun badIndexMessage(name: String, index: Int, size: Int): String = when {
            index < 0 -> "$name ($index) must not be negative"
            size < 0  -> throw IllegalArgumentException("negative size: $size")
            else      -> "$name ($index) must not be greater than size ($size)"
        }

        @JvmStatic
        fun Byte.isContinuationByte(): Boolean = this <= -0x41

        @JvmStatic
        fun StatusKind.getErrorCode(): Int {
            val code = EnumCodes.codeOf(this) - 1
            return if (code != 0 && code != 1) 23 else 7
        }

        @JvmStatic
        fun Throwable.addSuppressedSafely(exception: Throwable) {
            if (this === exception) return
            val sdkInt = AndroidPlatform.sdkInt
            if (sdkInt != null && sdkInt < 19) {
                ThrowableReflection.addSuppressedMethod?.invoke(this, exception)
            } else {
                this.addSuppressed(exception)
            }
        }

        @JvmStatic
        fun StringBuilder.appendValue(value: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                append(transform(value))
            } else {
                if (value is CharSequence?) {
                    append(value)
                } else if (value is Char) {
                    append(value)
                } else {
                    append(value.toString())
                }
            }
        }

        @JvmStatic
        suspend fun ChatRoomStore.loadChatRoomsNotAlarm(): Any? {
            val query = RoomSQLiteQuery.acquire(
                "\n        SELECT chat_room_id FROM ChatRoom\n        WHERE is_alarm_on = 0\n    ",
                0
            )
            val ids = CoroutinesRoom.execute(
                database as RoomDatabase,
                false,
                CancellationSignal(),
                ChatRoomQueryCallable(this, query, 0)
            ) as List<*>
            return resolveRooms(ids)
        }

        @JvmStatic
        suspend fun ChatRoomStore.loadChatRoomsHidden(): Any? {
            val query = RoomSQLiteQuery.acquire(
                "\n        SELECT chat_room_id FROM ChatRoom\n        WHERE is_hidden = 1\n    ",
                0
            )
            val ids = CoroutinesRoom.execute(
                database as RoomDatabase,
                false,
                CancellationSignal(),
                ChatRoomQueryCallable(this, query, 1)
            ) as List<*>
            return resolveRooms(ids)
        }

        @JvmStatic
        fun ArrayList<ImageHeaderParser>.detectImageType(
            send: InputStream?,
            buffer: ArrayPool
        ): Int {
            return if (send == null) {
                -1
            } else {
                val responseStream: InputStream = if (send.markSupported()) send else RecyclableBufferedInputStream(send, buffer)
                responseStream.mark(5 * 1024 * 1024)
                for (i in indices) {
                    val routeModifier = this[i]
                    try {
                        val type = routeModifier.getOrientation(responseStream, buffer)
                        if (type != -1) {
                            return type
                        }
                    } finally {
                        responseStream.reset()
                    }
                }
                -1
            }
        }

        @JvmStatic
        fun List<ImageHeaderParser>.detectImageTypeFromStream(
            send: InputStream?,
            buffer: ArrayPool
        ): ImageType {
            return if (send == null) {
                ImageType.UNKNOWN
            } else {
                val responseStream: InputStream = if (send.markSupported()) send else RecyclableBufferedInputStream(send, buffer)
                responseStream.mark(5 * 1024 * 1024)
                for (i in indices) {
                    val parser = this[i]
                    try {
                        val type = parser.getType(responseStream)
                        if (type !== ImageType.UNKNOWN) return type
                    } finally {
                        responseStream.reset()
                    }
                }
                ImageType.UNKNOWN
            }
        }

        @JvmStatic
        fun List<ImageHeaderParser>.detectImageTypeFromBuffer(
            buffer: ByteBuffer?
        ): ImageType {
            return if (buffer == null) {
                ImageType.UNKNOWN
            } else {
                for (i in indices) {
                    val parser = this[i]
                    try {
                        val type = parser.getType(buffer)
                        if (type !== ImageType.UNKNOWN) return type
                    } finally {
                        ByteBufferUtil.rewind(buffer)
                    }
                }
                ImageType.UNKNOWN
            }
        }

        @JvmStatic
        fun AssertionError.isGetsockNameFailure(): Boolean {
            val e: AssertionError = this
            return cause != null && e.message?.contains("getsockname failed") == true
        }

        /** The main screen's names of the wake-up alarm helpers: set?, schedule, cancel. */
        @JvmStatic
        fun isServiceRunning(context: Context): Boolean = context.isWakeupAlarmSet()

        @JvmStatic
        fun startService(context: Context) = context.scheduleWakeupAlarm()

        @JvmStatic
        fun stopService(context: Context) = context.cancelWakeupAlarm()

        @JvmStatic
        fun Context.isWakeupAlarmSet(): Boolean {
            val i = Intent(this, AlarmWakeupReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(this,0,i,if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_UPDATE_CURRENT)
            return pendingIntent != null
        }

        /** 키를 999개씩 묶어 [action]에 넘기고, 채워진 결과를 다시 맵에 넣습니다. */
        @JvmStatic
        fun MessageMap.forEachChunked(action: (MessageMap) -> Unit){
            val chunk = MessageMap(999)
            val size = this.entryCount
            var index = 0
            var index2 = 0
            while (index < size) {
                chunk.put(this.keyAt(index), null)
                index++
                index2++
                if (index2 == 999) {
                    action(chunk)
                    this.putAll(chunk)
                    chunk.clear()
                    index2 = 0
                }
            }
            if (index2 > 0) {
                action(chunk)
                this.putAll(chunk)
            }
        }

        @JvmStatic
        fun CoroutineContext.restoreThreadContext(oldValue: Any?) {
            if (oldValue === NO_THREAD_ELEMENTS) return
            if (oldValue is ContextState) {
                val state = oldValue
                for (i in state.elements.indices.reversed()) {
                    val element = state.elements[i]!!
                    element.restore(state.values[i])
                }
            } else {
                val element = fold(null, ContextFolds.FIND_ONE) as ContextValueElement
                element.restore(oldValue)
            }
        }

        @JvmStatic
        fun Context.scheduleWakeupAlarm() {
            val rn = (Math.random() * 4).toInt() + 1
            val randomHour = (Math.random() * 5).toInt() + 1
            val randomMin = (Math.random() * 59).toInt()
            val randomSec = (Math.random() * 59).toInt()
            val startCal = Calendar.getInstance()
            startCal.timeInMillis = System.currentTimeMillis()
            startCal.add(Calendar.DATE, rn)
            startCal.set(Calendar.HOUR_OF_DAY, randomHour)
            startCal.set(Calendar.MINUTE, randomMin)
            startCal.set(Calendar.SECOND, randomSec)
            val receiverIntent =
                Intent(this, AlarmWakeupReceiver::class.java)
            val pendingIntent = if (Build.VERSION.SDK_INT >= 31) PendingIntent.getBroadcast(this, 0, receiverIntent, PendingIntent.FLAG_IMMUTABLE) else PendingIntent.getBroadcast(this, 0, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmMgr = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmMgr.setAndAllowWhileIdle(0,startCal.timeInMillis,pendingIntent)
        }

        @JvmStatic
        fun Context.cancelWakeupAlarm() {
            val receiverIntent =
                Intent(this, AlarmWakeupReceiver::class.java)
            val pendingIntent = if (Build.VERSION.SDK_INT >= 31) PendingIntent.getBroadcast(this, 0, receiverIntent, PendingIntent.FLAG_IMMUTABLE) else PendingIntent.getBroadcast(this, 0, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val mAlarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            mAlarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
        }

        @JvmStatic
        val Socket.sink: TimedSink get() {
            val timeout = SocketTimeout(this, 2)
            val outputStream = getOutputStream()
            val streamSink = TimedSink(outputStream, 1, timeout)
            return TimedSink(timeout, 0, streamSink)
        }

        @JvmStatic
        val Socket.source: TimedSource get() {
            val timeout = SocketTimeout(this, 2)
            val inputStream = getInputStream()
            val streamSource = TimedSource(inputStream, 1, timeout)
            return TimedSource(timeout, 0, streamSource)
        }

        @JvmStatic
        val CoroutineContext.hangingFramesCountOfCurrentThread get(): Any = let { continuation ->
            continuation.fold(0, ContextFolds.COUNT)
        }!!

        @JvmStatic
        fun RangeSpec.toRange() = IndexRange(start, end, step)

        @JvmStatic
        @Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
        fun CoroutineContext.updateThreadContext(oldValue: Any?): Any? {
            val context = this
            val oldState = oldValue ?: context.hangingFramesCountOfCurrentThread
            if (oldState === 0) return NO_THREAD_ELEMENTS
            return if (oldState is Int) {
                context.fold(ContextState(oldState, context), ContextFolds.UPDATE_STATE)
            } else {
                (oldState as ContextValueElement).update(context)
            }
        }

        @JvmStatic
        fun Context.wakeScreenAndLaunchIntro() {
            val pm = this.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pm.isInteractive){
                try {
                    val pushIntent = Intent(this, IntroActivity::class.java)
                    pushIntent.putExtra("appFinish", true)
                    pushIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    this.startActivity(pushIntent)
                } catch (e : Exception){
                }
            }
        }

        @JvmStatic
        fun String?.decodeHashMap(): HashMap<*, *>?{
            return try {
                if (!TextUtils.isEmpty(this)){
                    ObjectInputStream(ByteArrayInputStream(Base64.decode(this!!.toByteArray(), Base64.DEFAULT))).readObject() as HashMap<*, *>
                } else {
                    null
                }
            } catch(e: IOException){
                Log.d("kj0","decode object failure")
                null
            } catch (e : ClassNotFoundException){
                Log.d("kj0","decode object failure")
                null
            }
        }

        @JvmStatic
        fun Int.checkIndex(size: Int){
            if (this !in 0..size-1) {
                val message = "index"
                throw IndexOutOfBoundsException(
                    when {
                        this < 0 -> "$message ($this) must not be negative"
                        size < 0 -> throw IllegalArgumentException("negative size: $size")
                        else -> "$message ($this) must be less than size ($size)"
                    }
                )
            }
        }

        /**
         * @throws IllegalArgumentException 값이 블록 사이즈 값이 아닐경우 발생
         * */
        @JvmStatic
        fun ByteArray.doubleBlock(): ByteArray {
            if (this.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val doubled = ByteArray(16)

            /**
             * 다음을 따름: `return (b << 1) ^ (0x87 & negate_if_high_bit_set(b >> 127, 8))`
             */
            for (index in (0..15)) {
                doubled[index] = (this[index] + this[index]).toByte()
                if (index < 15) {
                    doubled[index] = doubled[index] or (this[index + 1].toInt() shr 7 and 0x01).toByte()
                }
            }
            doubled[15] = doubled[15] xor (this[0].toInt() shr 7 and 0x87).toByte()
            return doubled
        }

        /** Blaze 생성 로더를 먼저 찾고, 없으면 ServiceLoader 결과를 사용합니다. */
        @JvmStatic
        fun loadExtensionRegistry(): ProtoExtensionRegistry? {
            val gr = AppHelpers::class.java.classLoader
            val name =
                if (ProtoExtensionRegistry::class.java == ProtoExtensionRegistry::class.java) {
                    "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader"
                } else {
                    if (ProtoExtensionRegistry::class.java.getPackage() != AppHelpers::class.java.getPackage()) {
                        throw IllegalArgumentException(ProtoExtensionRegistry::class.java.name)
                    }
                    ProtoExtensionRegistry::class.java.getPackage().name +
                            ".BlazeGenerated" +
                            ProtoExtensionRegistry::class.java.simpleName +
                            "Loader"
                }

            try {
                val cls = Class.forName(name, true, gr)
                try {
                    Outlines.rejectCast(cls.getConstructor().newInstance())
                } catch (e: java.lang.NoSuchMethodException) {
                    throw IllegalStateException(e)
                } catch (e: InstantiationException) {
                    throw IllegalStateException(e)
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException(e)
                } catch (e: InvocationTargetException) {
                    throw IllegalStateException(e)
                }
            } catch (e: ClassNotFoundException) {
                val iterator = ServiceLoader.load(
                    AppHelpers::class.java, gr
                ).iterator()
                val loaders: MutableCollection<Any?> =
                    mutableListOf()
                while (iterator.hasNext()) {
                    try {
                        Outlines.rejectCast(iterator.next())
                    } catch (t: ServiceConfigurationError) {
                        Logger.getLogger(
                            ExtensionLoader::class.java.name
                        ).logp(
                            Level.SEVERE,
                            "com.google.protobuf.GeneratedExtensionRegistryLoader",
                            "load",
                            "Unable to load " + ProtoExtensionRegistry::class.java.simpleName,
                            t
                        )
                        continue
                    }
                    throw NullPointerException()
                }
                return when (loaders.size) {
                    1 -> {
                        loaders.iterator().next() as ProtoExtensionRegistry
                    }
                    0 -> {
                        null
                    }
                    else -> {
                        try {
                            ProtoExtensionRegistry::class.java
                                .getMethod("combine", MutableCollection::class.java)
                                .invoke(null, loaders) as ProtoExtensionRegistry
                        } catch (e: java.lang.NoSuchMethodException) {
                            throw IllegalStateException(e)
                        } catch (e: IllegalAccessException) {
                            throw IllegalStateException(e)
                        } catch (e: InvocationTargetException) {
                            throw IllegalStateException(e)
                        }
                    }
                }
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun Int.checkElementIndex(size: Int){
            if (!(this >= 0 && this <= size)) {
                val message = "index"
                throw IndexOutOfBoundsException(
                    when {
                        this < 0 -> "$message ($this) must not be negative"
                        size < 0 -> throw IllegalArgumentException("negative size: $size")
                        else -> "$message ($this) must not be greater than size ($size)"
                    }
                )
            }
        }

        /**
         * [to] 뒤에서 [filter]에 맞는 요소를 지우고, [from]부터 [to] 앞까지의 요소를 모두 지웁니다.
         */
        @JvmStatic
        fun MutableList<*>.removeIfInRange(filter: ElementFilter, from: Int, to: Int) {
            var rawIndex = this.size
            var processedIndex = to
            while (--rawIndex > processedIndex) {
                if (filter.matches(this[rawIndex])) {
                    this.removeAt(rawIndex)
                }
            }
            while (--processedIndex >= from) {
                this.removeAt(processedIndex)
            }
        }
    }

    override fun toString(): String {
        when (type) {
            17 -> {
                val context = this
                var obj: String? = null
                try {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                    objectOutputStream.writeObject(context.buildHashMap())
                    objectOutputStream.close()
                    obj = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                } catch (e : IOException) {
                }
                return obj ?: ""
            }
            else -> return super.toString()
        }
    }
    abstract fun buildHashMap(): HashMap<*, *>
}
