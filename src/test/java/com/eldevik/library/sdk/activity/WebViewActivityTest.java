/*
 * Robolectric tests that start WebViewActivity from its intent extras and check what the user sees
 * and how the activity leaves. Each test builds a new activity, so no state passes between tests.
 * startWithUrl sets the URL, title and title colour extras together. Without a URL the activity is
 * expected to toast and finish at once. The other tests cover back navigation, the up arrow and
 * the page's location prompt. They read results from Robolectric shadows of the WebView, toasts
 * and dialogs.
 */
package com.eldevik.library.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldevik.library.sdk.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String URL = "https://example.com/";

    /**
     * setup() runs create, start, postCreate, resume and visible, so the views and the WebView
     * exist before a test reads them.
     */
    private WebViewActivity start(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private WebViewActivity startWithUrl() {
        return start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.KEY_URL, URL)
                .putExtra(WebViewActivity.KEY_TITLE, "Help")
                .putExtra(WebViewActivity.KEY_TITLE_COLOR, Color.RED));
    }

    @Test
    public void showsThePageWithTitleColourAndToolbar() {
        WebViewActivity activity = startWithUrl();

        // The shadow records the last URL passed to loadUrl, so this shows the page was requested,
        // not that it loaded.
        assertEquals(URL, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Help", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The Toolbar's background must be a ColorDrawable holding the colour extra, or the cast
        // fails.
        assertEquals(Color.RED, ((ColorDrawable) activity.findViewById(R.id.top_bar_layout).getBackground()).getColor());
        Toolbar toolbar = activity.findViewById(R.id.top_bar_layout);
        assertNotNull(toolbar.getNavigationIcon());
        // Only the DISPLAY_HOME_AS_UP bit is tested, since other display options may be set as
        // well.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutUrlToastsAndFinishes() {
        WebViewActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class));

        // The toast text is matched exactly, so any change to the message breaks this test.
        assertEquals("URL地址为空...", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackInHistoryThenLeaves() {
        WebViewActivity activity = startWithUrl();
        WebView webView = activity.findViewById(R.id.webView);
        // Two pushed entries give the shadow WebView a history to go back in, so the first back
        // press should step back, not close.
        shadowOf(webView).pushEntryToHistory("https://example.com/a");
        shadowOf(webView).pushEntryToHistory("https://example.com/b");

        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Only the end state is asserted: after three presses in all, the history is used up and
        // back closes the activity.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upArrowLeavesWithoutHistory() {
        WebViewActivity activity = startWithUrl();

        // Pressing home must be reported as handled and must close the activity even though no
        // history was pushed.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageGetsLocationOnlyWhenTheUserAllows() {
        WebViewActivity activity = startWithUrl();
        // The activity's chrome client is taken from the shadow so that the prompt can be raised
        // directly, as a page asking for location would.
        WebChromeClient client = shadowOf((WebView) activity.findViewById(R.id.webView)).getWebChromeClient();
        List<Boolean> answers = new ArrayList<>();
        // Records only the allow flag of each answer, in the order the answers arrive.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);

        client.onGeolocationPermissionsShowPrompt("https://example.com", callback);
        // No answer may arrive before the user presses a dialog button.
        assertTrue(answers.isEmpty());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the refusal a second prompt opens a new dialog, so getLatestDialog now returns
        // that one.
        client.onGeolocationPermissionsShowPrompt("https://example.com", callback);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the click posted to the main looper before the answers are compared.
        shadowOf(Looper.getMainLooper()).idle();

        // Expected order: false from the refused prompt, then true from the allowed one.
        assertEquals(List.of(false, true), answers);
    }
}
