// Stand-in for Google Play services internals (play-services-basement/base, as bundled by the ads
// SDK): the AIDL proxy base class and its parcel helpers, the proxies' interfaces, the GoogleApi
// call runner's types (zabq, zaad) and SafeParcelable writing (SafeParcelWriter, an
// a Parcelable.Creator that switches on kind). Used by ApiTask, ChatServiceProxy,
// RemoteBooleanProxy, RemoteServiceProxy, SemanticVersion, ServiceClient, ServiceProxy and
// ServiceProxy2, and NativeAdImageProxy's INativeAdImage. No path of the app reaches them: members
// as those files call them, no behaviour.
package obfuscated.billing

import android.net.Uri
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.dynamic.IObjectWrapper

/** BaseProxy. */
open class BaseBinderProxy(private val remote: IBinder, descriptor: String, code: Int) : IInterface {
    override fun asBinder(): IBinder = remote

    fun obtainParcel(): Parcel = Parcel.obtain()

    fun obtainAndWriteInterfaceToken(): Parcel = Parcel.obtain()

    fun transactAndReadException(data: Parcel, code: Int): Parcel = data

    fun sendTransaction(data: Parcel, code: Int) {
    }
}

/** The ads SDK's INativeAdImage, which NativeAdImageProxy implements. */
interface INativeAdImage {
    fun getUri(): Uri?

    fun getDrawableWrapper(): IObjectWrapper?

    fun getScale(): Double

    fun getHeight(): Int

    fun getWidth(): Int
}

/** The ads SDK's typed-object reader (a null marker, then the object). */
object ParcelReader {
    @JvmStatic
    fun <T> readTypedObject(parcel: Parcel, creator: Parcelable.Creator<T>): T? = throw UnsupportedOperationException()
}

object ParcelHelper {
    @JvmField
    var loadMarker: Int = 0

    @JvmStatic
    fun writeStrongInterface(data: Parcel, value: IInterface?) {
    }

    @JvmStatic
    fun writeParcelable(data: Parcel, value: Parcelable?) {
    }
}

interface Wt

interface RemoteFlagSource

interface RemoteService

interface ServiceCallback : IInterface

interface ServiceRequest : Parcelable

interface RequestService {
    fun queryByName(name: String?, callback: ServiceCallback?)

    fun startRequest(request: ServiceRequest?, callback: ServiceCallback?)

    fun continueRequest(request: ServiceRequest?, callback: ServiceCallback?)

    fun finishRequest(request: ServiceRequest?, callback: ServiceCallback?)
}

/** zabq, the connected client. */
class ConnectedClient

/** zaad, which tracks the pending results of a client's calls. */
class PendingResultTracker

/** Parcelable.Creator of several SafeParcelables, picked by kind. */
class ParcelCreator<T>(kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = throw UnsupportedOperationException()

    override fun newArray(size: Int): Array<T> = throw UnsupportedOperationException()
}

/** SafeParcelWriter. */
object ParcelWriter {
    @JvmStatic
    fun beginHeader(parcel: Parcel, id: Int): Int = 0

    @JvmStatic
    fun writeFieldHeader(parcel: Parcel, id: Int, size: Int) {
    }

    @JvmStatic
    fun finishHeader(parcel: Parcel, start: Int) {
    }
}
