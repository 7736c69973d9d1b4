// Stand-in for ExoPlayer 2 internals (as bundled by the ads SDK) used by
// MediaCodecWrapper.java and TrackMetadata.java: MediaCodecAdapter, Util (SDK_INT, areEqual),
// CryptoInfo, and the two parameter types of a constructor merged into MediaCodecWrapper.
// No path of the app reaches them: members as those files call them, no behaviour.
package obfuscated.billing

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.view.Surface
import java.nio.ByteBuffer

/** MediaCodecAdapter, with queueInputBuffer's and queueSecureInputBuffer's offset dropped. */
interface MediaCodecAdapter {
    fun dequeueInputBufferIndex(): Int

    fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int

    fun flush()

    fun getOutputFormat(): MediaFormat?

    fun getInputBuffer(index: Int): ByteBuffer?

    fun getOutputBuffer(index: Int): ByteBuffer?

    fun queueInputBuffer(index: Int, size: Int, presentationTimeUs: Long, flags: Int)

    fun queueSecureInputBuffer(index: Int, cryptoHolder: CryptoInfo, presentationTimeUs: Long)

    fun releaseOutputBuffer(index: Int, renderTimeNs: Long)

    fun releaseOutputBuffer(index: Int, render: Boolean)

    fun release()

    fun setParameters(bundle: Bundle?)

    fun setOutputSurface(surface: Surface?)

    fun setVideoScalingMode(scalingMode: Int)
}

class DU0

class KU0

/** Util; TrackMetadata reads SDK_INT beside areEqual. */
object Util {
    @JvmField
    var SDK_INT: Int = 0

    @JvmStatic
    fun areEqual(o1: Any?, o2: Any?): Boolean = false
}

/** CryptoInfo, with its framework MediaCodec.CryptoInfo. */
class CryptoInfo {
    @JvmField
    var frameworkCryptoInfo: MediaCodec.CryptoInfo? = null
}

