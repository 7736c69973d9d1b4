package obfuscated.billing

import android.content.Context
import com.kakao.sdk.share.model.SharingResult

/** kotlin.collections' mapCapacity: a hash map's capacity for that many entries. */
object MapSizing {
    @JvmStatic
    fun capacityFor(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75F) + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }
}

/**
 * The KakaoTalk share's answer: the share intent is started; a failure goes to [resultHandler].
 */
class ShareResultCallback(private val resultHandler: (Throwable) -> Any?, private val context: Context) : (SharingResult?, Throwable?) -> Unit {
    override fun invoke(sharingResult: SharingResult?, error: Throwable?) {
        if (error != null) {
            resultHandler(error)
        } else if (sharingResult != null) {
            context.startActivity(sharingResult.intent)
        }
    }
}
