package obfuscated.app.core.shared;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kr.co.norvebex.preview.common.defaultpack.common.CommonWebViewActivity;

/** The web view screen's chrome client: the page's load progress on the progress bar. */
public final class CommonWebChromeClient extends WebChromeClient {
    private final CommonWebViewActivity activity;

    public CommonWebChromeClient(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (activity.progressBar != null) {
            activity.progressBar.setProgress(newProgress);
        }
    }
}
