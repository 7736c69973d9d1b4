// Stand-in for the Kakao SDK's sharing clients (com.kakao.sdk:v2-share; the Kakao SDK is not on
// Maven Central). ShareClient builds KakaoTalk's share intent (kakaolink://send, the template's
// JSON and the server-callback arguments) from the template itself instead of validating it on
// Kakao's server; WebSharerClient builds the web sharer's address for the same template.
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.DefaultTemplate
import org.json.JSONObject

private const val TALK_PACKAGE = "com.kakao.talk"
private const val LINK_VERSION = "4.0"

class ShareClient {
    /** Whether KakaoTalk is installed (it handles the share intent). */
    fun isKakaoTalkSharingAvailable(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(TALK_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Hands [callback] the intent that shares [defaultTemplate] in KakaoTalk (the caller starts it). */
    fun shareDefault(
        context: Context,
        defaultTemplate: DefaultTemplate,
        serverCallbackArgs: Map<String, String>? = null,
        callback: (sharingResult: SharingResult?, error: Throwable?) -> Unit,
    ) {
        if (!isKakaoTalkSharingAvailable(context)) {
            callback(null, IllegalStateException("KakaoTalk is not installed"))
            return
        }
        val uri = Uri.Builder().scheme("kakaolink").authority("send")
            .appendQueryParameter("linkver", LINK_VERSION)
            .appendQueryParameter("template_json", defaultTemplate.toJson().toString())
            .appendQueryParameter("extras", JSONObject().put("lcba", JSONObject(serverCallbackArgs ?: emptyMap<String, String>()).toString()).toString())
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(TALK_PACKAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        callback(SharingResult(intent), null)
    }

    companion object {
        @JvmStatic
        val instance: ShareClient by lazy { ShareClient() }
    }
}

class WebSharerClient {
    /** The web sharer's address for [defaultTemplate], for a browser when KakaoTalk is missing. */
    fun makeDefaultUrl(defaultTemplate: DefaultTemplate, serverCallbackArgs: Map<String, String>? = null): Uri {
        val params = JSONObject().put("link_ver", LINK_VERSION).put("template_object", defaultTemplate.toJson())
        serverCallbackArgs?.let { params.put("lcba", JSONObject(it).toString()) }
        return Uri.Builder().scheme("https").authority("sharer.kakao.com").path("picker/link")
            .appendQueryParameter("validation_action", "default")
            .appendQueryParameter("validation_params", params.toString())
            .build()
    }

    companion object {
        @JvmStatic
        val instance: WebSharerClient by lazy { WebSharerClient() }
    }
}
