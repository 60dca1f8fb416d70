/*
 * Robolectric tests for the two home screens, Main and MainActivity. They also cover the splash
 * consent links, FunctionActivity, MyApplication's activity counter and the ad slots. Results are
 * checked through started intents, dialogs, toasts and shared preferences. Each test builds fresh
 * activities and moves the main looper forward itself with idle() and after(), so posted and
 * delayed work runs only when asked. Before every test, the device media store is replaced by
 * FakeMediaStore, whose static ROWS list each test fills. Dialogs are read as the latest one
 * ShadowDialog saw, so a check must come right after the tap that opened its dialog.
 */
package com.talvalia.myuniversitysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.ocr.ImageCellView;
import app.ocr.ImageListAdapter;
import app.ui.listeners.LicenseErrorListener;
import app.ui.listeners.LoadingDialog;
import app.ui.listeners.MainLicenceCallback;

/** Home jobs: Main, MainActivity, the splash links, FunctionActivity, the guard, ads. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The application context, used for shared preferences, colours and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyMediaStore() {
        // ROWS is static and would otherwise carry photos from one test into the next.
        FakeMediaStore.ROWS.clear();
        // Registering under the MediaStore authority routes the app's image queries to
        // FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    // ---------------------------------------------------------------- consent links

    @Test
    public void consentLinksOpenTheAgreementAndPrivacyPages() {
        // setup() runs the splash through resume, which is when the consent dialog with the two
        // links is showing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.policy_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Sorting by start offset makes index 0 the link that comes first in the text, whatever
        // order getSpans returned.
        java.util.Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals("《用户协议》", span(text, links[0]));
        assertEquals("《隐私政策》", span(text, links[1]));
        TextPaint paint = new TextPaint();
        // updateDrawState applies the link style to a blank paint, so the paint's colour is the
        // colour the link is drawn in.
        links[0].updateDrawState(paint);
        assertEquals(app.getColor(R.color.red), paint.getColor());

        links[0].onClick(content);
        // getNextStartedActivity removes the intent from the queue, so the second click's intent
        // is the next one read.
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebPolicyActivity.class.getName(), agreement.getComponent().getClassName());
        // The default is true, so assertFalse proves the extra is present and false; the privacy
        // check below uses the opposite default for the same reason.
        assertFalse(agreement.getBooleanExtra("privateRule", true));
        assertEquals("file:////android_asset/userRule.html", agreement.getStringExtra("url"));

        links[1].onClick(content);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertTrue(privacy.getBooleanExtra("privateRule", false));
        assertEquals("file:////android_asset/privateRule.html", privacy.getStringExtra("url"));
    }

    // ---------------------------------------------------------------- licence

    @Test
    public void licenceRefusalShowsTheTokenDialogOnBothHomes() {
        // The token dialog is already showing once startMain has idled the looper.
        Main main = startMain();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("licence方式获取token失败", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).getMessage().toString().isEmpty());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // A null next start shows the positive button only closes the dialog and opens no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        MainActivity home = startMainActivity();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("licence方式获取token失败", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void noNetworkLicenceErrorOffersWifiSettings() {
        Main main = startMain();
        // The error object is passed straight to the callback. With this code and message, the
        // dialog must ask for network setup and show the message as its text.
        new MainLicenceCallback(main).a(new a.b.b.a.a.a_2(283504, "network error"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("没有网络，请先设置网络", shadowOf(dialog).getTitle().toString());
        assertEquals("network error", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // WiFi settings is an implicit action, so the intent is checked by action rather than by
        // component.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        MainActivity home = startMainActivity();
        new LicenseErrorListener(home).a(new a.b.b.a.a.a_2(283504, "network error"));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("没有网络，请先设置网络", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    // ---------------------------------------------------------------- menus

    @Test
    public void mainMenuItemsOpenTheirPages() {
        Main main = startMain();
        // The menu starts hidden; openMenu then asserts it has become visible.
        assertEquals(View.GONE, main.menuView.menu.getVisibility());
        View menu = openMenu(main);
        // Main's menu has 11 items. Items 5 and 6 open dialogs rather than screens and are covered
        // by their own tests, so this test clicks every other index.
        assertEquals(11, items(menu).getChildCount());

        assertEquals(TaskActivity.class.getName(), clickItem(main, menu, 0).getComponent().getClassName());
        Intent notes = clickItem(main, menu, 1);
        assertEquals(com.talvalia.myuniversitysearch.note.WordActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals(10, notes.getIntExtra("item", 0));
        assertEquals(WebmakeviewActivity1.class.getName(), clickItem(main, menu, 2).getComponent().getClassName());
        // The arguments are evaluated left to right, so item 3 is clicked and read before item 4.
        assertPolicyPages(clickItem(main, menu, 3), clickItem(main, menu, 4));
        assertEquals(RecomentActivity.class.getName(), clickItem(main, menu, 7).getComponent().getClassName());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, clickItem(main, menu, 8).getAction());
        assertEquals(TaskMatterActivity.class.getName(), clickItem(main, menu, 9).getComponent().getClassName());
        assertEquals(OpinionActivity.class.getName(), clickItem(main, menu, 10).getComponent().getClassName());

        // Tapping the open menu view itself closes it and brings the start_set button back.
        menu.performClick();
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.start_set).getVisibility());
    }

    @Test
    public void mainActivityMenuItemsOpenTheirPages() {
        MainActivity home = startMainActivity();
        View menu = openMenu(home);
        // MainActivity's menu has 9 items, with no application-settings entry like Main's item 8.
        assertEquals(9, items(menu).getChildCount());

        assertEquals(TaskActivity.class.getName(), clickItem(home, menu, 0).getComponent().getClassName());
        // On the test device, item 1 finds no app market: it shows a toast and leaves the start
        // queue empty.
        items(menu).getChildAt(1).performClick();
        assertEquals("您的手机没有安装应用市场", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        Intent feedback = clickItem(home, menu, 2);
        assertEquals(WebmakeviewActivity.class.getName(), feedback.getComponent().getClassName());
        // A default of true means assertFalse proves the makeview extra is present and set to
        // false.
        assertFalse(feedback.getBooleanExtra("makeview", true));
        assertEquals("https://support.qq.com/product/YOUR_PRODUCT_ID", feedback.getStringExtra("makeurl"));
        assertPolicyPages(clickItem(home, menu, 3), clickItem(home, menu, 4));
        assertEquals(RecomentActivity.class.getName(), clickItem(home, menu, 7).getComponent().getClassName());
        assertEquals(OpinionActivity.class.getName(), clickItem(home, menu, 8).getComponent().getClassName());
    }

    @Test
    public void versionCheckShowsLoadingThenLatestVersionToastOnBothHomes() {
        // Both homes are built before the loop, then the same check runs on each in turn.
        for (Activity home : new Activity[]{startMain(), startMainActivity()}) {
            items(openMenu(home)).getChildAt(5).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog);
            assertTrue(loading.isShowing());
            // The loader must still be showing at 1400 ms and be gone by 1500 ms. This pins the
            // delay to more than 1400 and at most 1500 ms of virtual time.
            after(1400);
            assertTrue(loading.isShowing());
            after(100);
            assertFalse(loading.isShowing());
            assertEquals("已经是最新版本1.0", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareAppSendsTextChooserAndClosesTheDialogOnBothHomes() {
        for (Activity home : new Activity[]{startMain(), startMainActivity()}) {
            items(openMenu(home)).getChildAt(6).performClick();
            Dialog share = ShadowDialog.getLatestDialog();
            assertTrue(share.isShowing());
            // One tap must both start the chooser and dismiss the share dialog.
            share.findViewById(R.id.share_send).performClick();

            Intent chooser = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("大学搜题"));
            assertFalse(share.isShowing());
        }
    }

    // ---------------------------------------------------------------- photo grid

    @Test
    public void storageGrantShowsDevicePhotosNewestFirstInThreeColumns() throws Exception {
        // Both files are real blank images, so the grid cells can decode them and show drawables.
        File older = TestSupport.blankImage(folder.newFile("older.png"));
        File newer = TestSupport.blankImage(folder.newFile("newer.jpg"));
        FakeMediaStore.add(1000L, older.getPath(), "image/png");
        // The GIF row has no file on disk. It only has to be left out by the MIME filter, so the
        // grid holds 2 cells, not 3.
        FakeMediaStore.add(3000L, "/sdcard/anim.gif", "image/gif");
        FakeMediaStore.add(2000L, newer.getPath(), "image/jpeg");

        Main main = startMain();
        // FakeMediaStore returns rows oldest first, so older comes before newer in the cursor.
        // Index 0 holding newer shows the newest-first order comes from the app, not the provider.
        RecyclerView grid = grantStorageAndLoad(main, 2);

        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ImageListAdapter adapter = (ImageListAdapter) grid.getAdapter();
        assertEquals(newer.getPath(), adapter.items.get(0).path);
        assertEquals(older.getPath(), adapter.items.get(1).path);
        assertEquals(newer.getPath(), cell(grid, 0).imageView.getTag());
        // Once photos have loaded, the re_mian_text prompt is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.re_mian_text).getVisibility());
    }

    @Test
    public void permanentStorageDenialIsRememberedAndOffersSettings() {
        // The controller is kept so the activity can be paused and resumed around the permission
        // answer, as it would be while a system permission dialog covers it.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        idle();
        main.findViewById(R.id.re_mian_text).performClick();
        yes(ShadowDialog.getLatestDialog());

        controller.pause();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // Two results of -1, PERMISSION_DENIED, match the two permissions in the recorded request.
        // No rationale has been set, so the denial is seen as permanent.
        main.onRequestPermissionsResult(1024, asked, new int[]{-1, -1});
        controller.resume();
        // After resuming, the preference MyResult12 must hold 20 under rusult_text12. The next tap
        // then goes straight to the disabled-storage dialog instead of asking again.
        assertEquals(20, main.getSharedPreferences("MyResult12", Context.MODE_PRIVATE).getInt("rusult_text12", 0));

        main.findViewById(R.id.re_mian_text).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("读写存储权限被禁用", ((TextView) settings.findViewById(R.id.message)).getText().toString());
        yes(settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void cameraTileAndGridTapsAreGatedByFreeScans() throws Exception {
        File photo = TestSupport.blankImage(folder.newFile("photo.png"));
        FakeMediaStore.add(1000L, photo.getPath(), "image/png");
        // CAMERA is granted up front, so the camera tile reaches the free-scan check instead of a
        // camera permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With successed_text at 0, the camera tile, re_photo_text and a grid cell must each show
        // the claim dialog, which leads to TaskActivity.
        setFreeScans(0);
        Main main = startMain();
        RecyclerView grid = grantStorageAndLoad(main, 1);

        main.findViewById(R.id.camera_search).performClick();
        assertClaimDialogOpensTasks(main);
        main.findViewById(R.id.re_photo_text).performClick();
        assertClaimDialogOpensTasks(main);
        cell(grid, 0).imageView.performClick();
        assertClaimDialogOpensTasks(main);

        // At 100 the same taps pass the check: the camera tile opens OcrCreamerACtivity, and the
        // cell opens OcrCreamerACtivity1 with the file path in extra image.
        setFreeScans(100);
        main.findViewById(R.id.camera_search).performClick();
        assertEquals(OcrCreamerACtivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        cell(grid, 0).imageView.performClick();
        Intent ocr = shadowOf(main).getNextStartedActivity();
        assertEquals(com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1.class.getName(), ocr.getComponent().getClassName());
        assertEquals(photo.getPath(), ocr.getStringExtra("image"));
    }

    // ---------------------------------------------------------------- exit

    @Test
    public void doubleBackExitsAndResetsAfterTwoSeconds() {
        Main main = startMain();
        // The first back press only shows the toast; the activity keeps running.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After 2000 ms the next press counts as a first press again: a second toast, no finish.
        // An immediate third press then finishes.
        after(2000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitPanelHidesItselfOrEndsTheProcess() {
        Main main = startMain();
        // Tapping tranagin hides the reexit exit panel without ending anything.
        main.findViewById(R.id.tranagin).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.reexit).getVisibility());

        // System.exit is caught through a SecurityManager (allowed up to Java 17).
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is left empty so installing this manager, and everything else the test
        // does, stays allowed. Only checkExit throws, which turns System.exit into a catchable
        // ExitCalled that carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            main.findViewById(R.id.onpress_finish).performClick();
            // This line is reached only if the tap returns without calling System.exit.
            fail("the process was not ended");
        } catch (ExitCalled e) {
            assertEquals(0, e.status);
        } finally {
            // The earlier manager is restored in finally, so later tests never run under this one.
            System.setSecurityManager(previous);
        }
    }

    // ---------------------------------------------------------------- tiles

    @Test
    public void homeTilesOpenTheirScreens() {
        Main main = startMain();
        // main_coment opens FunctionActivity on Main, but TaskActivity on MainActivity.
        assertOpens(main, main.findViewById(R.id.main_coment), FunctionActivity.class);
        assertOpens(main, main.findViewById(R.id.to_study), StudyActivity.class);

        MainActivity home = startMainActivity();
        assertOpens(home, home.findViewById(R.id.unity_chinses), ChineseSearchActivity.class);
        assertOpens(home, home.findViewById(R.id.unity_math), MathSearchActivity.class);
        assertOpens(home, home.findViewById(R.id.unity_english), EnglishSearchActivity.class);
        assertOpens(home, home.findViewById(R.id.unity_political), PoliticalSearchActivity.class);
        assertOpens(home, home.findViewById(R.id.unity_comlex), ComlexSearchActivity.class);
        assertOpens(home, home.findViewById(R.id.unity_elective), ElectiveSearchActivity.class);
        assertOpens(home, home.findViewById(R.id.print_report), CopyActivity.class);
        assertOpens(home, home.findViewById(R.id.camera_search), OcrCreamerACtivity.class);
        assertOpens(home, home.findViewById(R.id.main_coment), TaskActivity.class);
        assertOpens(home, home.findViewById(R.id.main_get), TaskActivity.class);
        // The first two marquee children both open TaskActivity, and the first must carry the
        // claim text.
        ViewGroup marquee = home.findViewById(R.id.marqueeView);
        assertEquals("您有 “无限次免费搜题” 特权待领取！！", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertOpens(home, marquee.getChildAt(0), TaskActivity.class);
        assertOpens(home, marquee.getChildAt(1), TaskActivity.class);
    }

    @Test
    public void offlineMainActivityAsksForNetworkThenOpensWifiSettings() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the mobile network is reported, and it is disconnected, so MainActivity must treat
        // the device as offline.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        MainActivity home = startMainActivity();
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        // The WiFi-settings start comes later, so the test polls for up to 5000 ms.
        // peekNextStartedActivity leaves the intent queued for the next line to take.
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 5000);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void wifiOnlyDeviceOpensBothHomesAndTheEnglishScreenOnline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile info is set to null and WiFi to connected, like a device with no mobile network.
        // Both homes and the English screen must then see a connection, and the latest toast must
        // not be the offline one.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        startMain();
        startMainActivity();
        Robolectric.buildActivity(EnglishSearchActivity.class).setup();
        assertTrue(EnglishSearchActivity.isNetworkConnected());
        assertFalse("请连接网络".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void functionScreenClosesAndOpensFeedback() {
        FunctionActivity function = Robolectric.buildActivity(FunctionActivity.class).setup().get();
        function.findViewById(R.id.task_to_praise).performClick();
        Intent feedback = shadowOf(function).getNextStartedActivity();
        assertEquals(WebmakeviewActivity.class.getName(), feedback.getComponent().getClassName());
        assertFalse(feedback.getBooleanExtra("makeview", true));
        // Checking the URL and the urlid of 2 shows that FunctionActivity, not only the homes,
        // fills in the feedback extras.
        assertEquals("https://support.qq.com/product/YOUR_FUNCTION_PRODUCT_ID", feedback.getStringExtra("makeurl"));
        // urlid is read with a default of 0, so 2 proves the extra was set.
        assertEquals(2, feedback.getIntExtra("urlid", 0));

        function.findViewById(R.id.no_back).performClick();
        assertTrue(function.isFinishing());
    }

    // ---------------------------------------------------------------- guard and ads

    @Test
    public void lifecycleTrackerCountsStartedActivities() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // create() alone leaves the counter at 0. It rises on start and falls on stop, so it
        // counts started activities, not created ones.
        ActivityController<FunctionActivity> controller = Robolectric.buildActivity(FunctionActivity.class).create();
        assertEquals(0, MyApplication.getPagesize(application));
        controller.start();
        assertEquals(1, MyApplication.getPagesize(application));
        controller.stop();
        assertEquals(0, MyApplication.getPagesize(application));
    }

    @Test
    public void everyAdSlotGetsNoAdAndTheScreenCarriesOn() {
        // The preference is written with commit before the splash is built, so it is already
        // stored when the splash starts.
        app.getSharedPreferences("appstate", Context.MODE_PRIVATE).edit().putInt("mstate", 6).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Within 100 ms, with no splash ad to show, the splash must finish and start Main.
        after(100);
        assertTrue(splash.isFinishing());
        assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());

        Main main = startMain();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerContainer)).getChildCount());
        assertNull(main.bannerView);
        // The container slot is still empty after a further 1500 ms, after the banner slot was
        // already empty at start.
        after(1500);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.container)).getChildCount());

        FunctionActivity function = Robolectric.buildActivity(FunctionActivity.class).setup().get();
        idle();
        assertEquals(0, ((ViewGroup) function.findViewById(R.id.container)).getChildCount());
    }

    // ---------------------------------------------------------------- helpers

    private Main startMain() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Idling lets work posted during setup run, such as the dialogs shown right after start.
        idle();
        return main;
    }

    private MainActivity startMainActivity() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return home;
    }

    private void setFreeScans(int value) {
        // Writes the successed_text count that the camera tile and grid taps check before choosing
        // between the claim dialog and the OCR screens.
        app.getSharedPreferences("MySuccessed", Context.MODE_PRIVATE).edit().putInt("successed_text", value).commit();
    }

    /** Taps re_mian_text, allows, answers the system request with a grant, waits for the cells. */
    private RecyclerView grantStorageAndLoad(Main main, int count) {
        main.findViewById(R.id.re_mian_text).performClick();
        Dialog allow = ShadowDialog.getLatestDialog();
        assertEquals("权限说明", ((TextView) allow.findViewById(R.id.message)).getText().toString());
        yes(allow);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // 1024 is the request code the storage prompt uses, and the code
        // onRequestPermissionsResult is called with next.
        assertEquals(1024, request.requestCode);
        // The permissions are granted in the shadow before the callback, so later
        // checkSelfPermission calls also see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(1024, request.requestedPermissions, new int[]{0, 0});

        RecyclerView grid = main.findViewById(R.id.get_picture_recyclerview);
        // Loading finishes later, so the wait needs the adapter count, the laid-out children and a
        // drawable in every cell all to reach count; waitFor is given 5000 as its limit.
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == count
                && grid.getChildCount() == count && allCellsShowPictures(grid), 5000);
        return grid;
    }

    private static boolean allCellsShowPictures(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A cell counts as loaded once its imageView has a drawable; an empty grid passes this
            // check at once.
            if (((ImageCellView) grid.getChildAt(i)).imageView.getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private static ImageCellView cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition is null for a position that is not laid out, which
        // would throw here. Callers only pass positions that grantStorageAndLoad waited for.
        return (ImageCellView) grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertClaimDialogOpensTasks(Activity activity) {
        Dialog claim = ShadowDialog.getLatestDialog();
        assertTrue(claim.isShowing());
        assertEquals("完成任务：", ((TextView) claim.findViewById(R.id.message)).getText().toString());
        View claimButton = claim.findViewById(R.id.yes);
        assertEquals("立即领取", ((TextView) claimButton).getText().toString());
        claimButton.performClick();
        assertEquals(TaskActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void yes(Dialog dialog) {
        dialog.findViewById(R.id.yes).performClick();
    }

    /** Taps start_set and returns the menu view, now open. */
    private static View openMenu(Activity home) {
        home.findViewById(R.id.start_set).performClick();
        // The two homes keep the menu in different fields: menuView on Main and floatingMenu on
        // MainActivity.
        View menu = home instanceof Main ? ((Main) home).menuView.menu : ((MainActivity) home).floatingMenu.menu;
        assertEquals(View.VISIBLE, menu.getVisibility());
        return menu;
    }

    private static ViewGroup items(View menu) {
        return menu.findViewById(R.id.menu_items);
    }

    private static Intent clickItem(Activity activity, View menu, int index) {
        items(menu).getChildAt(index).performClick();
        // Taking the next started intent also removes it, so consecutive clickItem calls each see
        // only their own start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("item " + index, intent);
        return intent;
    }

    private static void assertPolicyPages(Intent agreement, Intent privacy) {
        assertEquals(WebPolicyActivity.class.getName(), agreement.getComponent().getClassName());
        assertFalse(agreement.getBooleanExtra("privateRule", true));
        assertEquals("file:////android_asset/userRule.html", agreement.getStringExtra("url"));
        assertEquals(WebPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getBooleanExtra("privateRule", false));
        assertEquals("file:////android_asset/privateRule.html", privacy.getStringExtra("url"));
    }

    private static void assertOpens(Activity activity, View view, Class<?> screen) {
        view.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static String span(Spanned text, Object span) {
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    private static void idle() {
        // idle runs everything that is due now without moving the clock. after moves virtual time
        // forward so delayed posts come due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void after(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Extends SecurityException, the type checkExit is declared to throw, so it passes out of
     * System.exit to the test's catch.
     */
    private static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    /** The device's media store: image rows with date taken, path and MIME type. */
    public static class FakeMediaStore extends TestSupport.QueryOnlyProvider {
        /**
         * Static because Robolectric creates the provider instance itself, so tests reach the rows
         * through the class. emptyMediaStore clears it before each test.
         */
        static final List<Object[]> ROWS = new ArrayList<>();

        static void add(long dateTaken, String path, String mime) {
            ROWS.add(new Object[]{dateTaken, path, mime});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<Object[]> rows = new ArrayList<>();
            for (Object[] row : ROWS) {
                // Only the MIME type in column 2 is matched against selectionArgs; the selection
                // text itself is ignored.
                if (java.util.Arrays.asList(selectionArgs).contains(row[2])) {
                    rows.add(row);
                }
            }
            // Rows are sorted by date taken ascending whatever sortOrder asks for. In the storage
            // test, rows dated 1000 and 2000 that survive the filter come back as 1000, then 2000.
            rows.sort(Comparator.comparingLong(row -> (Long) row[0]));
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A requested column gets the date if it is DATE_TAKEN and the path otherwise,
                    // so every other requested column reads as the path.
                    values[i] = MediaStore.Images.Media.DATE_TAKEN.equals(projection[i]) ? row[0] : row[1];
                }
                cursor.addRow(values);
            }
            return cursor;
        }
    }
}
