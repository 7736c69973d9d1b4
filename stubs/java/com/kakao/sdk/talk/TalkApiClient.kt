// Stand-in for the Kakao SDK's TalkApiClient (com.kakao.sdk:v2-talk; not on Maven Central): the
// address of a Kakao channel's chat.
package com.kakao.sdk.talk

import android.net.Uri

class TalkApiClient {
    fun channelChatUrl(channelPublicId: String): Uri =
        Uri.Builder().scheme("https").authority("pf.kakao.com").path("$channelPublicId/chat").build()

    companion object {
        @JvmStatic
        val instance: TalkApiClient by lazy { TalkApiClient() }
    }
}
