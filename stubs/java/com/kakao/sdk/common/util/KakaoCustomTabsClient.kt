// Stand-in for the Kakao SDK's KakaoCustomTabsClient (com.kakao.sdk:v2-common; not on Maven
// Central, and androidx.browser is not used here): opens an address in a browser that offers custom
// tabs, or in any browser, with the intent a custom tab is started with.
package com.kakao.sdk.common.util

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle

object KakaoCustomTabsClient {
    private const val ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService"
    private const val EXTRA_SESSION = "android.support.customtabs.extra.SESSION"

    /**
     * Opens [uri] in the default browser if it offers custom tabs, else in another browser that
     * does; throws UnsupportedOperationException when none does.
     */
    @JvmStatic
    fun openWithDefault(context: Context, uri: Uri): ServiceConnection? {
        val packageManager = context.packageManager
        val browsers = packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0)
            .map { it.activityInfo.packageName }
        val withTabs = browsers.filter { browser ->
            packageManager.resolveService(Intent(ACTION_CUSTOM_TABS_CONNECTION).setPackage(browser), 0) != null
        }
        val default = packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0)?.activityInfo?.packageName
        val browser = default?.takeIf { it in withTabs } ?: withTabs.firstOrNull()
            ?: throw UnsupportedOperationException("No browser supports custom tabs protocol on this device.")
        context.startActivity(tabIntent(uri).setPackage(browser))
        return null
    }

    /** Opens [uri] in any browser; throws ActivityNotFoundException when there is none. */
    @JvmStatic
    fun open(context: Context, uri: Uri) {
        context.startActivity(tabIntent(uri))
    }

    private fun tabIntent(uri: Uri) = Intent(Intent.ACTION_VIEW, uri)
        .putExtras(Bundle().apply { putBinder(EXTRA_SESSION, null) })
}
