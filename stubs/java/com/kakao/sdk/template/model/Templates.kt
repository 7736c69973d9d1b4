// Stand-in for the Kakao SDK's message templates (com.kakao.sdk:v2-template; the Kakao SDK is not
// on Maven Central): the feed template and its parts, with the JSON that KakaoTalk sharing and the
// web sharer carry (Kakao's template_object format).
package com.kakao.sdk.template.model

import org.json.JSONArray
import org.json.JSONObject

/** A template that KakaoTalk sharing sends as it is (no template id on Kakao's side). */
interface DefaultTemplate {
    val objectType: String

    fun toJson(): JSONObject
}

data class Link(
    val webUrl: String? = null,
    val mobileWebUrl: String? = null,
    val androidExecutionParams: Map<String, String>? = null,
    val iosExecutionParams: Map<String, String>? = null,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        putOpt("web_url", webUrl)
        putOpt("mobile_web_url", mobileWebUrl)
        androidExecutionParams?.let { put("android_execution_params", query(it)) }
        iosExecutionParams?.let { put("ios_execution_params", query(it)) }
    }

    private fun query(params: Map<String, String>) = params.entries.joinToString("&") { "${it.key}=${it.value}" }
}

data class Content(
    val title: String,
    val imageUrl: String,
    val link: Link,
    val description: String? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("title", title)
        put("image_url", imageUrl)
        put("link", link.toJson())
        putOpt("description", description)
        putOpt("image_width", imageWidth)
        putOpt("image_height", imageHeight)
    }
}

data class Button(val title: String, val link: Link) {
    fun toJson(): JSONObject = JSONObject().put("title", title).put("link", link.toJson())
}

data class FeedTemplate(
    val content: Content,
    val buttons: List<Button>? = null,
    val buttonTitle: String? = null,
) : DefaultTemplate {
    override val objectType: String = "feed"

    override fun toJson(): JSONObject = JSONObject().apply {
        put("object_type", objectType)
        put("content", content.toJson())
        buttons?.let { list -> put("buttons", JSONArray().also { array -> list.forEach { array.put(it.toJson()) } }) }
        putOpt("button_title", buttonTitle)
    }
}
