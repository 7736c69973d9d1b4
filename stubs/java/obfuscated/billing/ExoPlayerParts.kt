// Stand-in for ExoPlayer 2 internals (as bundled by the ads SDK) that R8 left in
// MediaCodecWrapper.java and TrackMetadata.java: MediaCodecAdapter, Util.SDK_INT, CryptoInfo,
// Util.areEqual, and the two parameter types of a constructor merged into MediaCodecWrapper.
// No path of the app reaches them: members as those files call them, no behaviour.
package obfuscated.billing

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.view.Surface
import java.nio.ByteBuffer

/** MediaCodecAdapter. */
interface vS0 {
    fun b(): Int

    fun k(bufferInfo: MediaCodec.BufferInfo): Int

    fun g()

    fun f(): MediaFormat?

    fun e(index: Int): ByteBuffer?

    fun u(index: Int): ByteBuffer?

    fun d(index: Int, size: Int, presentationTimeUs: Long, flags: Int)

    fun m(index: Int, cryptoHolder: fM0, presentationTimeUs: Long)

    fun l(index: Int, renderTimeNs: Long)

    fun c(index: Int, render: Boolean)

    fun j()

    fun h(bundle: Bundle?)

    fun i(surface: Surface?)

    fun a(scalingMode: Int)
}

class DU0

class KU0

/** Util. */
object eB0 {
    @JvmField
    var a: Int = 0
}

/** CryptoInfo. */
class fM0 {
    @JvmField
    var i: MediaCodec.CryptoInfo? = null
}

object ArtworkTypes {
    @JvmField
    var typeId: Int = 0

    @JvmStatic
    fun keepExisting(current: Int?, frontCover: Int?): Boolean = false
}
