package obfuscated.billing

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.norvebex.preview.common.defaultpack.IntroActivity
import kr.co.norvebex.preview.feature.photoviewer.ui.PhotoViewerActivity

/**
 * Kind 13: the intro's billing-connection callback. Once connected, the stored subscription is
 * checked again; without a connection the intro goes on unsubscribed. Kind 17: a tap on the photo
 * viewer's picture hides or shows its bars.
 */
class AdPrefs(private val owner: Any, private val kind: Int) : Callback, SingleTapListener {

    override fun getActivity(): Activity = owner as Activity

    override fun onSetupSuccess() {
        val intro = owner as IntroActivity
        intro.runOnUiThread {
            val viewModel = ViewModelProvider(intro)[IntroBillingViewModel::class.java]
            viewModel.viewModelScope.launch { SubscriptionRestorer(viewModel).restoreSubscriptions() }
        }
    }

    override fun onSetupFailure() {
        val intro = owner as IntroActivity
        intro.runOnUiThread {
            intro.isSubscriptionCheckFinished = true
            intro.startMainIfReady()
        }
    }

    override fun onSingleTapConfirmed() {
        if (kind == 17) PhotoViewerActions.toggleBars(owner as PhotoViewerActivity)
    }
}
