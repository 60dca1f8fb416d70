/*
 * Covers the study hub, the task page, the task switch screen and the book barcode scan under
 * Robolectric, mostly by seeding integer counters in named SharedPreferences files and checking
 * which screen, dialog or toast follows. With successed_text at 150 in MySuccessed photo search
 * offers the task page, while 100 lets it proceed; share_text, praise_text and watch_text are
 * counted up by the task page. Camera-gated tiles first show a dialog whose 去允许 requests CAMERA
 * with code 1, and after the permission is granted a second tap opens the target. The book scan
 * chains study, scanner and camera intents over a ZXing EAN-13 image and a local BookLookupServer.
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
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;


import app.isbn.BookLookupServer;
import app.ui.listeners.StudyTaskThread;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.huawei.hms.hmsscankit.ScanActivity;
import com.sun.net.httpserver.HttpServer;
import com.talvalia.myuniversitysearch.note.WordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The study hub, the task page, the task switch and the book scan. */
@RunWith(RobolectricTestRunner.class)
public class StudyTaskJobsTest {

    /**
     * Application whose preferences, cache directory and permissions the tests seed directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void putInt(String file, String key, int value) {
        // commit writes synchronously, so a screen built right afterwards reads the new value.
        app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    private int getInt(String file, String key) {
        // Returns 0 for a missing key, so an expected 0 covers both never written and written as
        // 0.
        return app.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, 0);
    }

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        // Gives the class name for explicit intents and the action for implicit ones, such as the
        // settings intent, so callers compare either against one string; fails if nothing was
        // started.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    private static void clickText(Dialog dialog, String text) {
        View view = TestSupport.findByText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        // Idles the main looper after the click so work the click posted runs before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StudyActivity study() {
        return Robolectric.buildActivity(StudyActivity.class).setup().get();
    }

    // ---- Study hub ----

    @Test
    public void photoSearchWithoutFreeScansOffersTheTaskPage() {
        // With 150 stored, the photo search tile shows an offer dialog whose 立即领取 button starts
        // TaskActivity.
        putInt("MySuccessed", "successed_text", 150);
        StudyActivity study = study();
        study.findViewById(R.id.topicture_search).performClick();
        clickText(ShadowDialog.getLatestDialog(), "立即领取");
        assertEquals(TaskActivity.class.getName(), nextStarted(study));
    }

    @Test
    public void photoSearchWithFreeScansAsksCameraThenOpensTheOcrCamera() {
        // With 100 stored, the same tile shows the camera-permission dialog instead.
        putInt("MySuccessed", "successed_text", 100);
        StudyActivity study = study();
        study.findViewById(R.id.topicture_search).performClick();
        clickText(ShadowDialog.getLatestDialog(), "去允许");
        // The request must use code 1 and list CAMERA first.
        ShadowActivity.PermissionsRequest request = shadowOf(study).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // After granting through the application shadow, the second tap opens OcrCreamerACtivity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        study.findViewById(R.id.topicture_search).performClick();
        assertEquals(OcrCreamerACtivity.class.getName(), nextStarted(study));
    }

    @Test
    public void studyTilesOpenTheirScreens() {
        StudyActivity study = study();
        study.findViewById(R.id.main_coment).performClick();
        Intent notes = shadowOf(study).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), notes.getComponent().getClassName());
        // The notes tile opens WordActivity with the int extra item set to 10.
        assertEquals(10, notes.getIntExtra("item", 0));
        study.findViewById(R.id.chinese_search).performClick();
        assertEquals(ChineseSearchActivity.class.getName(), nextStarted(study));
        // Two different tiles, other_search and main_get, both open FunctionActivity.
        study.findViewById(R.id.other_search).performClick();
        assertEquals(FunctionActivity.class.getName(), nextStarted(study));
        study.findViewById(R.id.main_get).performClick();
        assertEquals(FunctionActivity.class.getName(), nextStarted(study));
        study.findViewById(R.id.text_search).performClick();
        assertEquals(TextSerachActivity.class.getName(), nextStarted(study));
        study.findViewById(R.id.study_back).performClick();
        assertTrue(study.isFinishing());
    }

    @Test
    public void englishAsksCameraThenOpensEnglishSearch() {
        StudyActivity study = study();
        study.findViewById(R.id.english_search).performClick();
        clickText(ShadowDialog.getLatestDialog(), "去允许");
        assertEquals(1, shadowOf(study).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        study.findViewById(R.id.english_search).performClick();
        assertEquals(EnglishSearchActivity.class.getName(), nextStarted(study));
    }

    @Test
    public void pictureToTextAsksCameraThenOpensGeneral() {
        StudyActivity study = study();
        study.findViewById(R.id.picture_gettext).performClick();
        clickText(ShadowDialog.getLatestDialog(), "去允许");
        assertEquals(1, shadowOf(study).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        study.findViewById(R.id.picture_gettext).performClick();
        assertEquals(GeneralActivity.class.getName(), nextStarted(study));
    }

    @Test
    public void permanentCameraDenialLeadsToTheSettingsDialog() {
        ActivityController<StudyActivity> controller = Robolectric.buildActivity(StudyActivity.class).setup();
        StudyActivity study = controller.get();
        study.findViewById(R.id.picture_gettext).performClick();
        clickText(ShadowDialog.getLatestDialog(), "去允许");
        // The system dialog: denied with "don't ask again" (no rationale), then back to the screen.
        controller.pause();
        // onRequestPermissionsResult is called by hand between pause and resume, as the system
        // dialog would cause; after this denial 30 is expected under rusult_text1 in MyResult1.
        study.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        controller.resume();
        assertEquals(30, getInt("MyResult1", "rusult_text1"));

        // After the denial the next tap shows the disabled-camera dialog, whose 去设置 button opens
        // the app details settings.
        study.findViewById(R.id.picture_gettext).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertNotNull(TestSupport.findByText(settings.getWindow().getDecorView(), "相机权限被禁用"));
        clickText(settings, "去设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(study));
    }

    @Test
    public void marqueeAsksStorageThenOpensPictureSearch() {
        StudyActivity study = study();
        ViewGroup marquee = study.findViewById(R.id.marqueeView);
        // Tapping the first marquee child requests READ_EXTERNAL_STORAGE with code 1000; a granted
        // result opens PictureSearchActivity.
        marquee.getChildAt(0).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(study).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        study.onRequestPermissionsResult(1000, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PictureSearchActivity.class.getName(), nextStarted(study));
    }

    // ---- Book scan ----

    /** A photo of the EAN-13 barcode for code. */
    private static void barcodePhoto(File file, String code) throws Exception {
        // Encodes the code as a 600 by 240 EAN-13 matrix and copies it pixel by pixel, black for
        // set modules and white otherwise, then saves a PNG so the scanner decodes a real barcode.
        BitMatrix matrix = new MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, 600, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", file);
    }

    /**
     * Taps book_search, grants the camera, lets the scanner photograph the barcode for code and
     * hands the scanner's answer back to the study screen.
     */
    private StudyActivity scanBook(String code, HttpServer server) throws Exception {
        // The file provider state is reset on each call because one test scans twice.
        TestSupport.resetFileProvider();
        // Points isbn_url in MyIsbn at the local server's port, so the lookup reaches
        // BookLookupServer.
        app.getSharedPreferences("MyIsbn", Context.MODE_PRIVATE).edit()
                .putString("isbn_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/isbn/v1/index")
                .commit();
        StudyActivity study = study();
        study.findViewById(R.id.book_search).performClick();
        // book_search requests CAMERA with code 1001; the grant is then delivered by calling
        // onRequestPermissionsResult directly.
        ShadowActivity.PermissionsRequest request = shadowOf(study).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        study.onRequestPermissionsResult(1001, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The scanner is started for result with request code 101, which the study screen's result
        // handling receives back below.
        ShadowActivity.IntentForResult toScanner = shadowOf(study).getNextStartedActivityForResult();
        assertEquals(101, toScanner.requestCode);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, toScanner.intent).setup().get();
        ShadowActivity.IntentForResult toCamera = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.intent.getAction());
        // The image is written into the scanner's cache directory under the last path segment of
        // the camera's EXTRA_OUTPUT Uri, so the scanner finds it after the capture result.
        Uri output = toCamera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        barcodePhoto(new File(scanner.getCacheDir(), output.getLastPathSegment()), code);
        shadowOf(scanner).receiveResult(toCamera.intent, Activity.RESULT_OK, null);

        // After RESULT_OK the scanner must decode the image, set RESULT_OK and finish.
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // Clears anything the study screen started earlier, so the only intent left afterwards is
        // the one the scan result causes.
        shadowOf(study).clearNextStartedActivities();
        shadowOf(study).receiveResult(toScanner.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        return study;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bookBarcodeLooksUpTheTitleAndSearchesTheWeb() throws Exception {
        // Port 0 takes any free port; the finally block stops the server even when an assertion
        // fails.
        HttpServer server = BookLookupServer.start(0);
        try {
            StudyActivity study = scanBook("9787040396638", server);
            // The scanned code is shown as a toast, then the looked-up title with 答案 appended
            // becomes the web query.
            assertEquals("9787040396638", ShadowToast.getTextOfLatestToast());
            TestSupport.waitFor(() -> shadowOf(study).peekNextStartedActivity() != null, 5000);
            Intent search = shadowOf(study).getNextStartedActivity();
            assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
            assertEquals("高等数学（第七版）上册答案", search.getStringExtra(SearchManager.QUERY));
        } finally {
            server.stop(0);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void otherBarcodesAndUnknownBooksFindNothing() throws Exception {
        HttpServer server = BookLookupServer.start(0);
        try {
            StudyActivity study = scanBook("6901028075015", server);
            // The first code is answered with the non-book toast; the second is a book the server
            // returns nothing for.
            assertEquals("条码为非图书条码", ShadowToast.getTextOfLatestToast());

            study = scanBook("9787302136545", server);
            // Joins every live StudyTaskThread for up to 10 s each so the lookup has ended, then
            // idles the main looper so its posted toast has appeared before asserting.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof StudyTaskThread) {
                    thread.join(10000);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(study).getNextStartedActivity());
            assertEquals("没有找到相关资源", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
        }
    }

    // ---- Task page ----

    private ActivityController<TaskActivity> taskPage() {
        return Robolectric.buildActivity(TaskActivity.class).setup();
    }

    @Test
    public void taskRowsFollowStoredCountsEveryTwoSeconds() {
        // With share_text 1, the share row shows its done variant to_share1 while praise still
        // shows its to-do row.
        putInt("MyShare", "share_text", 1);
        TaskActivity task = taskPage().get();
        assertEquals(View.GONE, task.findViewById(R.id.to_share).getVisibility());
        assertEquals(View.VISIBLE, task.findViewById(R.id.to_share1).getVisibility());
        assertEquals(View.VISIBLE, task.findViewById(R.id.to_praise).getVisibility());

        putInt("MyPraise", "praise_text", 1);
        // The page rereads the counts on a 2 s cycle, so the main looper is advanced 2000 ms after
        // each write before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, task.findViewById(R.id.to_praise1).getVisibility());

        // successed_text 100 turns both the claim and the watch rows to their done variants.
        putInt("MySuccessed", "successed_text", 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, task.findViewById(R.id.to_get1).getVisibility());
        assertEquals(View.VISIBLE, task.findViewById(R.id.to_watch1).getVisibility());
    }

    @Test
    public void shareTaskCountsAndOpensTheSharePicture() {
        TaskActivity task = taskPage().get();
        // The share tap counts 1 and opens ShareImageActivity.
        task.findViewById(R.id.to_share).performClick();
        assertEquals(1, getInt("MyShare", "share_text"));
        assertEquals(ShareImageActivity.class.getName(), nextStarted(task));
    }

    @Test
    public void praiseTaskCountsAndOpensTheMarketOrSaysThereIsNone() {
        TaskActivity task = taskPage().get();
        // With no market app resolvable, the tap still counts 1 and toasts instead of opening
        // anything.
        task.findViewById(R.id.to_praise).performClick();
        assertEquals(1, getInt("MyPraise", "praise_text"));
        assertEquals("您的手机没有安装应用市场", ShadowToast.getTextOfLatestToast());

        // One ResolveInfo is registered for the browser market Uri and for a VIEW intent on this
        // app's market page, so the next tap finds a market.
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "com.example.market";
        market.activityInfo.name = "com.example.market.Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent().setData(Uri.parse("market://details?id=android.browser")), market);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())), market);
        task.findViewById(R.id.to_praise).performClick();
        assertEquals(2, getInt("MyPraise", "praise_text"));
        // The second tap counts 2 and starts this app's market page through the application, so it
        // is read from the application shadow rather than the activity's.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), open.getData());
    }

    @Test
    public void watchTaskCounts() {
        TaskActivity task = taskPage().get();
        // The watch tap counts 1 and creates the reward video ad; after the looper idles,
        // rewardVideoReady is still false.
        task.findViewById(R.id.to_watch).performClick();
        assertEquals(1, getInt("MyWatch", "watch_text"));
        assertNotNull(task.rewardVideoAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(task.rewardVideoReady);
    }

    @Test
    public void claimWithATaskDoneUnlocksFreeScansAndCloses() {
        // watch_text 1 counts as a finished task, so the claim button shows the reward dialog.
        putInt("MyWatch", "watch_text", 1);
        TaskActivity task = taskPage().get();
        task.findViewById(R.id.to_get).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertNotNull(TestSupport.findByText(reward.getWindow().getDecorView(), "恭喜完成任务："));
        // 立即使用 stores 100, swaps to_get for to_get1, dismisses the dialog and finishes the page.
        clickText(reward, "立即使用");
        assertEquals(100, getInt("MySuccessed", "successed_text"));
        assertEquals(View.VISIBLE, task.findViewById(R.id.to_get1).getVisibility());
        assertEquals(View.GONE, task.findViewById(R.id.to_get).getVisibility());
        assertFalse(reward.isShowing());
        assertTrue(task.isFinishing());
    }

    @Test
    public void claimWithNoTaskDoneAsksToFinishOneFirst() {
        // With every count at 0, claiming only toasts: no dialog and the page stays open.
        TaskActivity task = taskPage().get();
        task.findViewById(R.id.to_get).performClick();
        assertEquals("请先完成任务再来领取吧！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(task.isFinishing());
    }

    @Test
    public void taskPageBackAndSettings() {
        TaskActivity task = taskPage().get();
        task.findViewById(R.id.text_taskmatter).performClick();
        assertEquals(TaskMatterActivity.class.getName(), nextStarted(task));
        task.findViewById(R.id.no_back).performClick();
        assertTrue(task.isFinishing());
    }

    // ---- Task switch ----

    @Test
    public void switchOffUnlocksAndOnWithoutTasksLocksAndClearsTheCache() throws Exception {
        // The file sits in ACache under the cache directory; the first toggle stores 100 and keeps
        // it, the second stores 150 and deletes it.
        TaskMatterActivity matter = Robolectric.buildActivity(TaskMatterActivity.class).setup().get();
        File cached = new File(app.getCacheDir(), "ACache/entry");
        assertTrue(cached.createNewFile());
        View toggle = matter.findViewById(R.id.switch_task);

        toggle.performClick();
        assertEquals(100, getInt("MySuccessed", "successed_text"));
        assertTrue(cached.exists());
        toggle.performClick();
        assertEquals(150, getInt("MySuccessed", "successed_text"));
        assertFalse(cached.exists());

        matter.findViewById(R.id.img_back).performClick();
        assertTrue(matter.isFinishing());
    }

    @Test
    public void switchOnWithShareOrPraiseDoneUnlocks() {
        putInt("MyPraise", "praise_text", 1);
        // taskopen false makes the click turn the switch on; because praise_text 1 is already
        // counted, it stores 100 rather than 150 and saves taskopen as true.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("taskopen", false).commit();
        TaskMatterActivity matter = Robolectric.buildActivity(TaskMatterActivity.class).setup().get();
        matter.findViewById(R.id.switch_task).performClick();
        assertEquals(100, getInt("MySuccessed", "successed_text"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("taskopen", false));
    }
}
