/*
 * Shows a page in a WebView, configured from a Bundle in the launching intent: title, url,
 * optional POST body, toolbar type and an origin tag. The page loads by GET, or by POST when a
 * body is given. The origin tag and the postRequested flag are read again in onKeyDown to choose
 * between stepping back in history and closing. openLink is a static helper that loads web URLs in
 * the given view and hands other schemes to an outside activity.
 */
package kr.co.norvebex.preview.common.defaultpack.common;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.norvebex.preview.R;

import obfuscated.billing.BaseActivity;
import obfuscated.app.core.shared.CommonWebChromeClient;
import obfuscated.app.core.shared.CommonWebViewClient;
import obfuscated.billing.PreferenceStore;
import obfuscated.app.core.shared.ToolbarClickListener;

public class CommonWebViewActivity extends BaseActivity {

    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Set when onCreate loads by POST. Once it is true, onKeyDown closes the activity instead of
     * stepping back in history.
     */
    public boolean postRequested = false;
    /**
     * Origin tag from the bundle. The value "blog" makes the back key always close the activity.
     */
    public String where = "";

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this closing transition replaces the default exit
        // animation.
        overridePendingTransition(R.anim.move_left_in_activity_for_finishing, R.anim.move_right_out_activity_for_finishing);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);

        // The intent must carry a Bundle under "bundle", or bundle is null and onCreate throws. Absent
        // keys read as empty strings.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String title = bundle.getString("title", "");
        String url = bundle.getString("url", "");
        String urlParam = bundle.getString("url_param", "");
        String type = bundle.getString("type", "");
        where = bundle.getString("where", "");

        // Opening this exact tutorial URL stores TutorialYn as true. apply writes the preference
        // asynchronously.
        if (url.equals("https://page.sample-host.example//preview/preview_tutorial")) {
            SharedPreferences.Editor editor = PreferenceStore.prefs().edit();
            editor.putBoolean("TutorialYn", true);
            editor.apply();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(title);

        if (type != null) {
            // Walks type one code point at a time and switches to the start-button toolbar on the
            // first non-whitespace character, so an empty or all-whitespace type keeps the arrow
            // toolbar. For example, " x" switches at index 1.
            for (int i = 0, length = type.length(); i < length; i += Character.charCount(type.codePointAt(i))) {
                if (!Character.isWhitespace(type.codePointAt(i))) {
                    findViewById(R.id.toolbar_start_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.toolbar_arrowLayout).setVisibility(View.GONE);
                    titleView.setVisibility(View.GONE);
                    findViewById(R.id.toolbar_start).setOnClickListener(new ToolbarClickListener(this, 0));
                    break;
                }
            }
        }
        // The start button gets listener mode 0, the title mode 1 and the arrow mode 2;
        // ToolbarClickListener decides what each mode does.
        titleView.setOnClickListener(new ToolbarClickListener(this, 1));

        ConstraintLayout arrowLayout = toolbar.findViewById(R.id.toolbar_arrowLayout);
        arrowLayout.setOnClickListener(new ToolbarClickListener(this, 2));

        progressBar = findViewById(R.id.progress);
        webView = findViewById(R.id.content);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSafeBrowsingEnabled(false);
        webView.setWebViewClient(new CommonWebViewClient(this, 0));
        webView.setWebChromeClient(new CommonWebChromeClient(this));

        // A non-empty url_param is sent as the POST body, and getBytes encodes it with the
        // platform default charset.
        if (TextUtils.isEmpty(urlParam)) {
            webView.loadUrl(url);
        } else {
            postRequested = true;
            webView.postUrl(url, urlParam.getBytes()); //보낼 데이터를 바이트형으로 변환해서 넣어주어야함
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed (returns true), while other keys get the default
        // handling. With where equal to "blog" it closes. Otherwise it steps back only when there
        // is history and no POST was made.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (TextUtils.equals("blog", where)) {
                finish();
            } else {
                if (webView.canGoBack() && !postRequested) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void openLink(CommonWebViewActivity context, WebView view, String url) {
        // Only http and https URLs load in the view; anything else is parsed as an intent: URI.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            view.loadUrl(url);
        } else {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    // Adding CATEGORY_BROWSABLE and clearing the component and selector limit the
                    // launch to activities that accept browsable links, rather than a component
                    // named inside the URI.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
