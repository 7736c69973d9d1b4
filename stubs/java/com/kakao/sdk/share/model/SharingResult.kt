// Stand-in for the Kakao SDK's sharing result (com.kakao.sdk:v2-share; not on Maven Central): the
// intent that opens KakaoTalk's share screen.
package com.kakao.sdk.share.model

import android.content.Intent

data class SharingResult(val intent: Intent, val warningMsg: Map<String, String> = emptyMap(), val argumentMsg: Map<String, String> = emptyMap())
