/*
 * Shows a web page inside a WebView, taking the address, layout, title and top bar color from the
 * launching intent's extras. onCreate sets the layout, reads the address, and either closes at
 * once when it is empty or runs initViews. initViews applies the WebView settings, installs the
 * page and browser clients, loads the page, and then sets up the optional title and toolbar. Back
 * presses, including the toolbar's home button, step back through the page history before they
 * close the activity.
 */
package com.eldevik.library.sdk.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevik.library.sdk.R;

/**
 * Generic activity that shows the web page whose address is passed in the intent.
 */
public class WebViewActivity extends AppCompatActivity {
    private static final String TAG = "WebViewActivity";
    public static final String KEY_URL = "web_view_url"; // extra key of the page to load
    public static final String KEY_TITLE = "web_view_title"; // extra key of the title shown in R.id.toolbar_title
    public static final String KEY_LAYOUT = "web_view_layout"; // extra key of the layout, act_default_webview by default
    public static final String KEY_TITLE_COLOR = "web_view_title_color"; // extra key of the top bar background color
    /**
     * Assigned only in initViews, so it stays null when the activity finishes early for lack of an
     * address.
     */
    private WebView mWebView;

    private String mCurrentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Any layout passed here must contain R.id.webView, because initViews looks it up and uses
        // it without a null check.
        int layout = getIntent().getIntExtra(KEY_LAYOUT, R.layout.act_default_webview);

        setContentView(layout);

        mCurrentUrl = getIntent().getStringExtra(KEY_URL);
        // Both null and "" count as empty, so the views are never built and the activity closes
        // after the toast.
        if (TextUtils.isEmpty(mCurrentUrl)) {
            Toast.makeText(this, "URL\u5730\u5740\u4e3a\u7a7a...", Toast.LENGTH_LONG).show();
            finish();
        } else {
            initViews();
        }

        // This runs on both branches, so an override may be called after finish() while mWebView
        // is still null.
        initOther(getIntent());
    }

    /**
     * Hook for subclasses to set up anything else they need.
     *
     * @param intent
     */
    public void initOther(Intent intent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The home button is handled as a back press, so it also steps back through the page
            // history first.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * mWebView must be found before the settings and clients are applied, and both must be in
     * place before loadUrl starts the page.
     */
    public void initViews() {
        mWebView = findViewById(R.id.webView);
        initWebSettings();
        initWebView();
        loadUrl();
        setCustomTitle();
        setBackButton();
    }

    private void initWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        // LOAD_DEFAULT lets the WebView follow the normal HTTP cache rules, and the next lines
        // turn on app cache, file access, JavaScript and DOM storage.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);// DOM Store

        // This only lets pages ask for location; each request still goes through
        // onGeolocationPermissionsShowPrompt below.
        webSettings.setGeolocationEnabled(true);
    }

    /**
     * Keeps links inside this WebView instead of opening an external browser.
     */
    private void initWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every link itself instead of passing it
                // to another app.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling ends the load on any certificate error, and the user is never asked
                // whether to continue.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            /**
             * Asks the user whether the origin may use the location, without remembering the answer.
             */
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The third argument false means the answer is not kept, so the origin
                        // asks again on its next request.
                        callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
                    }
                };
                // The dialog cannot be dismissed without a button, so every prompt ends in exactly
                // one callback answer.
                new AlertDialog.Builder(WebViewActivity.this)
                        .setMessage(origin + " \u8bf7\u6c42\u4f7f\u7528\u60a8\u7684\u4f4d\u7f6e")
                        .setPositiveButton("\u5141\u8bb8", answer)
                        .setNegativeButton("\u62d2\u7edd", answer)
                        .setCancelable(false)
                        .show();
            }
        });
    }

    private void loadUrl() {
        mWebView.loadUrl(mCurrentUrl);
    }

    /**
     * Sets the title and top bar color when the layout has R.id.toolbar_title.
     */
    private void setCustomTitle() {
        // Layouts without R.id.toolbar_title skip all title and color handling.
        TextView textView = findViewById(R.id.toolbar_title);
        if (textView != null) {
            // Extras are known to exist here, because this only runs after KEY_URL was found in
            // them.
            Bundle extra = getIntent().getExtras();
            String title = extra.getString(KEY_TITLE);
            // The color is applied only when the key is present, so the layout's own background
            // stays unless a color is passed; it also needs R.id.top_bar_layout in the layout.
            if (extra.containsKey(KEY_TITLE_COLOR)) {
                int color = extra.getInt(KEY_TITLE_COLOR, 0);
                findViewById(R.id.top_bar_layout).setBackgroundColor(color);
            }
            // A missing or empty title leaves the text the layout already gives the view.
            if (!TextUtils.isEmpty(title)) {
                textView.setText(title);
            }
        }
    }

    /**
     * Uses the toolbar as action bar with a home (back) button.
     */
    private void setBackButton() {
        // The same R.id.top_bar_layout view is used as the support action bar here, so in a layout
        // that has it, it must be a Toolbar.
        Toolbar toolbar = findViewById(R.id.top_bar_layout);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // An empty activity title keeps the action bar from drawing its own title beside
            // R.id.toolbar_title.
            setTitle("");
        }
    }

    /**
     * Goes back in the page history before leaving the activity.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }

    }
}
