/*
 * Robolectric tests for the policy, feedback, about, recommend and share screens: each test builds
 * the screen from an intent, drives it by clicks on views or dialog labels, and checks the URL
 * loaded, the permission requested, the intent started or the toast shown. The click helpers idle
 * the main looper after each click, so posted work has run before any assertion. The upload tests
 * call the screen's own WebChromeClient with a made-up chooser request and answer the permission
 * request by hand, since no real page or user is present.
 */
package com.talvalia.myuniversitysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Policy pages, feedback, about, recommended apps and the share picture. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobsTest {

    /**
     * Passed as the "makeurl" extra and compared with the WebView's last loaded URL, so it only
     * has to match itself; no test fetches it.
     */
    private static final String FEEDBACK_URL = "https://support.qq.com/product/YOUR_PRODUCT_ID";

    /**
     * Used to build intents, read assets, find the files folder, and grant permissions through its
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume, so its layout and listeners
     * exist before a test touches its views.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reads the URL Robolectric's WebView shadow recorded last; the screen's R.id.webview must be
     * a WebView or the cast throws.
     */
    private static String loadedUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * Idling after the click runs whatever the listener posted to the main looper, such as a
     * started activity or a dialog, before the caller checks it.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the dialog's whole view tree for a TextView showing exactly this label; the assert
     * message names the label when the dialog lacks it.
     */
    private static void clickText(Dialog dialog, String text) {
        View view = TestSupport.findByText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The URL keeps four slashes after "file:"; the policy test expects the loaded URL to be
     * exactly this string.
     */
    private Intent policyIntent(boolean privateRule, String page) {
        return new Intent(app, WebPolicyActivity.class).putExtra("privateRule", privateRule)
                .putExtra("url", "file:////android_asset/" + page);
    }

    /**
     * Reads the packaged HTML as UTF-8 so the test can check the page contains the same heading
     * the title bar shows.
     */
    private String asset(String name) throws Exception {
        try (InputStream in = app.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void policyPagesShowTheAgreementOrThePrivacyPolicyFromTheAssets() throws Exception {
        // privateRule false gives the agreement title, true the privacy title, while the page
        // itself comes from the "url" extra.
        WebPolicyActivity user = start(WebPolicyActivity.class, policyIntent(false, "userRule.html"));
        assertEquals("用户协议", ((TextView) user.findViewById(R.id.web_title)).getText().toString());
        assertEquals("file:////android_asset/userRule.html", loadedUrl(user));
        assertTrue(asset("userRule.html").contains("用户协议"));

        WebPolicyActivity privacy = start(WebPolicyActivity.class, policyIntent(true, "privateRule.html"));
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.web_title)).getText().toString());
        assertEquals("file:////android_asset/privateRule.html", loadedUrl(privacy));
        assertTrue(asset("privateRule.html").contains("隐私政策"));
    }

    @Test
    public void feedbackPageLoadsItsUrlWithJavaScript() {
        WebmakeviewActivity page = start(WebmakeviewActivity.class,
                new Intent(app, WebmakeviewActivity.class).putExtra("makeview", false).putExtra("makeurl", FEEDBACK_URL));
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(FEEDBACK_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    /** A file chooser the web page opens for an upload. */
    private static boolean upload(WebmakeviewActivity page, ValueCallback<Uri[]> callback) {
        // Hands the request to the client the screen installed, as a page's file input would; the
        // returned boolean tells whether the screen took the callback. The params ask for one
        // image, and createIntent yields an ACTION_GET_CONTENT for images.
        WebView webView = page.findViewById(R.id.webview);
        return shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
    }

    @Test
    public void uploadAsksForTheStoragePermissionThenReloadsAndOpensTheChooser() {
        WebmakeviewActivity page = start(WebmakeviewActivity.class,
                new Intent(app, WebmakeviewActivity.class).putExtra("makeurl", FEEDBACK_URL));
        // Without the permission the screen declines the request and shows a dialog; its "去允许"
        // button requests READ_EXTERNAL_STORAGE with request code 1.
        assertFalse(upload(page, value -> { }));
        clickText(ShadowDialog.getLatestDialog(), "去允许");
        assertEquals(1, shadowOf(page).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);

        // The permission is granted in the shadow and the result is delivered by hand, since
        // Robolectric does not answer the request itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        page.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant a dialog appears again; its "去允许" button now reloads the WebView once
        // instead of asking again.
        clickText(ShadowDialog.getLatestDialog(), "去允许");
        assertEquals(1, shadowOf((WebView) page.findViewById(R.id.webview)).getReloadInvocations());

        // With the permission the page's chooser opens (its answer is parsed by the device's
        // WebView, which Robolectric lacks).
        assertTrue(upload(page, value -> { }));
        // The screen starts the chooser for a result, using the ACTION_GET_CONTENT intent from the
        // params' createIntent.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(page).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void uploadDeniedForGoodOffersTheAppSettings() {
        WebmakeviewActivity page = start(WebmakeviewActivity.class,
                new Intent(app, WebmakeviewActivity.class).putExtra("makeurl", FEEDBACK_URL));
        // A denial is reported before any upload; the next upload is then declined and its dialog
        // offers "去设置" instead of asking again.
        page.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertFalse(upload(page, value -> { }));
        clickText(ShadowDialog.getLatestDialog(), "去设置");
        // That button opens the system's app details settings page.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void feedbackFormSubmitsWithAProgressDialogThenCloses() {
        WebmakeviewActivity1 form = start(WebmakeviewActivity1.class, new Intent(app, WebmakeviewActivity1.class));
        form.findViewById(R.id.web_submit).performClick();
        // The form screen exposes its progress dialog through a static accessor; right after
        // submit the dialog shows and the screen stays open.
        ProgressDialog progress = WebmakeviewActivity1.getProgressDialog(form);
        assertTrue(progress.isShowing());
        assertFalse(form.isFinishing());

        // Moving the looper clock two seconds runs the delayed step: the dialog is dismissed, the
        // "成功提交" toast shows and the screen finishes, so the delay must stay within two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(progress.isShowing());
        assertEquals("成功提交", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aboutPageOpensTheFilingSiteInAWebView() {
        OpinionActivity about = start(OpinionActivity.class, new Intent(app, OpinionActivity.class));
        // The about screen's website view starts WebviewActivity; that intent is then used to
        // start the screen, which must load the filing site.
        click(about, R.id.opinion_website);
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());

        WebviewActivity site = start(WebviewActivity.class, next);
        assertEquals("https://beian.miit.gov.cn/", loadedUrl(site));
    }

    @Test
    public void everyPageClosesFromItsBackView() {
        // These four screens share the R.id.web_back id; the about and recommend screens use their
        // own back ids and are checked after the loop.
        Activity[] pages = {
                start(WebPolicyActivity.class, policyIntent(false, "userRule.html")),
                start(WebmakeviewActivity.class, new Intent(app, WebmakeviewActivity.class).putExtra("makeurl", FEEDBACK_URL)),
                start(WebmakeviewActivity1.class, new Intent(app, WebmakeviewActivity1.class)),
                start(WebviewActivity.class, new Intent(app, WebviewActivity.class).putExtra("makeurl", "https://beian.miit.gov.cn/")),
        };
        for (Activity page : pages) {
            click(page, R.id.web_back);
            // The screen's class name is the failure message, telling which one did not finish.
            assertTrue(page.getClass().getSimpleName(), page.isFinishing());
        }
        OpinionActivity about = start(OpinionActivity.class, new Intent(app, OpinionActivity.class));
        click(about, R.id.opinion_back);
        assertTrue(about.isFinishing());
        RecomentActivity recommend = start(RecomentActivity.class, new Intent(app, RecomentActivity.class));
        click(recommend, R.id.recoment_back);
        assertTrue(recommend.isFinishing());
    }

    @Test
    public void sharePictureIsSavedAndSentThroughTheChooser() throws Exception {
        ShareImageActivity share = start(ShareImageActivity.class, new Intent(app, ShareImageActivity.class));
        click(share, R.id.share_button);

        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must come from the app's FileProvider authority and point at the saved
        // file.
        assertEquals("com.talvalia.myuniversitysearch.fileProvider", stream.getAuthority());
        assertEquals("share_image.png", stream.getLastPathSegment());
        byte[] png = Files.readAllBytes(new File(app.getFilesDir(), "share_image.png").toPath());
        // Bytes 1 to 3 of every PNG signature are the ASCII letters "PNG", which shows a real PNG
        // was written.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
    }

    @Test
    public void shareToastsWhenThePictureCannotBeSaved() {
        ShareImageActivity share = start(ShareImageActivity.class, new Intent(app, ShareImageActivity.class));
        // A folder where the picture should go makes the save fail.
        assertTrue(new File(app.getFilesDir(), "share_image.png").mkdirs());
        // With the save failing, the screen shows the "保存图片失败" toast and starts no activity.
        click(share, R.id.share_button);

        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
    }
}
