package obfuscated.app.core.shared;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kr.co.norvebex.preview.common.defaultpack.common.CommonWebViewActivity;

/**
 * The web view screen's page client: links go through CommonWebViewActivity.openLink (web pages
 * stay, other schemes go to the app that handles them); the progress bar shows while a page loads.
 * [kind] is always 0, the only kind.
 */
public final class CommonWebViewClient extends WebViewClient {
    private final CommonWebViewActivity activity;
    private final int kind;

    public CommonWebViewClient(CommonWebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        CommonWebViewActivity.openLink(activity, view, url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
