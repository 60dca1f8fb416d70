/*
 * Drives the Chinese, English and picture search screens under Robolectric through their camera
 * and gallery paths. Each test feeds real image files and checks how recognised text, blank
 * images, unreadable files and an exhausted daily limit show on screen. A test builds a screen,
 * taps the button that starts a picker (or relies on the screen starting one on creation), then
 * answers it with answerCamera or answerGallery. Both helpers pop the next started activity from
 * the screen's shadow, so the picker intent must already be queued and nothing else may sit ahead
 * of it. Results arrive asynchronously, so assertions poll with TestSupport.waitFor for up to 20
 * seconds.
 */
package com.talvalia.myuniversitysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.baidu.ocr.ui.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import app.ocr.sdk.client.SearchClient;

/**
 * The picture jobs: Chinese, English and picture search recognise a photo or a gallery image
 * (real recognition by tesseract) and use its text; their error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureSearchJobsTest {

    /**
     * Reassigned before every test in setUp; used for the cache directory where test images are
     * written, for permissions and for the SearchClient preferences.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granting phone-state here matters: without it ChineseSearchActivity starts a permission
        // request on creation (see SearchJobsTest), which would be queued ahead of the picker
        // intent that answerCamera and answerGallery pop.
        TestSupport.resetFileProvider();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void chinesePhotoTextFillsTheQuery() throws IOException {
        ChineseSearchActivity a = Robolectric.buildActivity(ChineseSearchActivity.class).setup().get();
        // The click queues the intent to CameraActivity that answerCamera checks for and answers.
        a.findViewById(R.id.camera_button).performClick();
        answerCamera(a, "PAPER TITLE");

        EditText input = a.findViewById(R.id.et_input);
        // contains is used rather than equals, so extra text around the recognised words does not
        // fail the check.
        TestSupport.waitFor(() -> input.getText().length() > 0, 20000);
        assertTrue(input.getText().toString().contains("PAPER TITLE"));
        // Recognised text must also reach the info view, the result panel must be shown and the
        // loading dialog dismissed.
        assertTrue(((TextView) a.findViewById(R.id.info_text_view)).getText().toString().contains("PAPER TITLE"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_general).getVisibility());
        assertFalse(ChineseSearchActivity.getLoadingDialog(a).isShowing());
    }

    @Test
    public void chineseGalleryTextFillsTheQuery() throws IOException {
        ChineseSearchActivity a = Robolectric.buildActivity(ChineseSearchActivity.class).setup().get();
        a.findViewById(R.id.gallery_button).performClick();
        // textImage renders the words into a PNG in the cache directory and returns that file,
        // which answerGallery hands back as a file Uri.
        answerGallery(a, TestSupport.textImage(new File(app.getCacheDir(), "pick.png"), "MACHINE LEARNING"));

        EditText input = a.findViewById(R.id.et_input);
        TestSupport.waitFor(() -> input.getText().length() > 0, 20000);
        assertTrue(input.getText().toString().contains("MACHINE LEARNING"));
        assertFalse(ChineseSearchActivity.getLoadingDialog(a).isShowing());
    }

    @Test
    public void chineseErrors() throws IOException {
        ChineseSearchActivity a = Robolectric.buildActivity(ChineseSearchActivity.class).setup().get();
        // The panels and info view are looked up once because the three error cases below run in
        // order on the same screen instance.
        View result = a.findViewById(R.id.activity_general);
        View noResult = a.findViewById(R.id.activity_no);
        TextView info = a.findViewById(R.id.info_text_view);

        // No text in the picture: the no-result panel.
        a.findViewById(R.id.gallery_button).performClick();
        answerGallery(a, TestSupport.blankImage(new File(app.getCacheDir(), "blank.png")));
        TestSupport.waitFor(() -> noResult.getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.GONE, result.getVisibility());
        assertFalse(ChineseSearchActivity.getLoadingDialog(a).isShowing());

        // Another error: its message.
        a.findViewById(R.id.gallery_button).performClick();
        // No file named missing.png is created in this test, so the returned Uri points at nothing
        // and the read-error message is expected.
        answerGallery(a, new File(app.getCacheDir(), "missing.png"));
        TestSupport.waitFor(() -> info.getText().length() > 0, 20000);
        // The displayed text is passed as the assertion message, so a failure shows what the
        // screen actually wrote.
        assertTrue(info.getText().toString(), info.getText().toString().startsWith("图片无法读取"));
        assertEquals(View.VISIBLE, noResult.getVisibility());
        TestSupport.pickDocumentWithoutPath(a, info);

        // The daily limit: the limit dialog, whose 确定 closes the screen.
        dailyLimitReached();
        // With the limit stored as zero, an image that does contain text must lead to the limit
        // dialog rather than a query.
        a.findViewById(R.id.gallery_button).performClick();
        answerGallery(a, TestSupport.textImage(new File(app.getCacheDir(), "pick.png"), "PAPER"));
        confirmLimitDialog("很可惜，今天的免费识别次数已经被抢光了，明天再来试试吧！");
        assertTrue(a.isFinishing());
    }

    @Test
    public void englishPhotoTextIsTranslated() throws IOException {
        EnglishSearchActivity a = Robolectric.buildActivity(EnglishSearchActivity.class).setup().get();
        // No button is clicked: EnglishSearchActivity starts the camera intent itself when
        // created, and answerCamera answers that one.
        answerCamera(a, "GOOD MORNING");

        TextView output = a.findViewById(R.id.tran_show);
        // The translation lands in tran_show while the recognised text stays in tran_input.
        TestSupport.waitFor(() -> output.getText().length() > 0, 20000);
        assertTrue(((EditText) a.findViewById(R.id.tran_input)).getText().toString().contains("GOOD MORNING"));
        // The spaces go with removeWhitespace before translation.
        assertEquals("[zh] GOODMORNING", output.getText().toString());
        assertFalse(EnglishSearchActivity.getLoadingDialog(a).isShowing());
    }

    @Test
    public void englishErrors() throws IOException {
        EnglishSearchActivity a = Robolectric.buildActivity(EnglishSearchActivity.class).setup().get();
        shadowOf(a).getNextStartedActivity(); // the camera it opens on start
        // The error message goes to the (hidden) input box; the no-result panel shows.
        TestSupport.pickDocumentWithoutPath(a, a.findViewById(R.id.tran_input));

        dailyLimitReached();
        // A fresh activity is built after setting the limit, because its camera intent is started
        // on creation and the first instance's was already popped at the top of this test.
        a = Robolectric.buildActivity(EnglishSearchActivity.class).setup().get();
        answerCamera(a, "GOOD MORNING");
        confirmLimitDialog("很可惜，今天的免费识别次数已经被抢光了，换使用手动搜题模式吧！");
        assertTrue(a.isFinishing());
    }

    @Test
    public void pictureSearchSendsTheGalleryImageTextToTheWebSearch() throws IOException {
        PictureSearchActivity a = Robolectric.buildActivity(PictureSearchActivity.class).setup().get();
        // PictureSearchActivity starts the gallery pick on creation, so the first answer needs no
        // click; later picks in pictureSearchErrors tap gallery_button first.
        answerGallery(a, TestSupport.textImage(new File(app.getCacheDir(), "pick.png"), "LINEAR ALGEBRA"));

        // peekNextStartedActivity polls without consuming, so the search intent is still there for
        // getNextStartedActivity once it appears.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 20000);
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertTrue(search.getStringExtra(SearchManager.QUERY).contains("LINEAR ALGEBRA"));
        assertFalse(PictureSearchActivity.getLoadingHelper(a).isShowing());
    }

    @Test
    public void pictureSearchErrors() throws IOException {
        PictureSearchActivity a = Robolectric.buildActivity(PictureSearchActivity.class).setup().get();
        View result = a.findViewById(R.id.activity_general);
        View noResult = a.findViewById(R.id.activity_no);
        EditText input = a.findViewById(R.id.et_input);

        answerGallery(a, TestSupport.blankImage(new File(app.getCacheDir(), "blank.png")));
        TestSupport.waitFor(() -> noResult.getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.GONE, result.getVisibility());
        // A blank image gives both the no-result panel and a toast.
        assertEquals("没有可搜索的内容", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.gallery_button).performClick();
        answerGallery(a, new File(app.getCacheDir(), "missing.png"));
        TestSupport.waitFor(() -> input.getText().length() > 0, 20000);
        assertTrue(input.getText().toString(), input.getText().toString().startsWith("图片无法读取"));
        assertEquals(View.VISIBLE, noResult.getVisibility());
        TestSupport.pickDocumentWithoutPath(a, input);

        // Same limit path as the Chinese screen but with the manual-search wording; confirming it
        // must finish this screen too.
        dailyLimitReached();
        a.findViewById(R.id.gallery_button).performClick();
        answerGallery(a, TestSupport.textImage(new File(app.getCacheDir(), "pick.png"), "PAPER"));
        confirmLimitDialog("很可惜，今天的免费识别次数已经被抢光了，换使用手动搜题模式吧！");
        assertTrue(a.isFinishing());
    }

    /** Robolectric plays the camera: the photo is written where the camera screen asked for it. */
    private static void answerCamera(Activity screen, String text) throws IOException {
        // The intent must target CameraActivity; building that screen from it makes the camera
        // screen start its own image-capture intent, checked next.
        Intent toCamera = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), toCamera.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo is written to the path the calling screen put in the outputFilePath extra, so
        // the screen reads the text image from where it asked for it.
        TestSupport.textImage(new File(toCamera.getStringExtra("outputFilePath")), text);
        // The capture result goes to the camera screen first; the code it then sets as its own
        // result is forwarded to the calling screen with no data intent.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(screen).receiveResult(toCamera, shadowOf(camera).getResultCode(), null);
    }

    /** Robolectric plays the gallery: it answers the pick with the file's Uri. */
    private static void answerGallery(Activity screen, File picture) {
        // Fails unless the next started intent is ACTION_PICK; the reply is RESULT_OK with only
        // the file Uri as data.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private void dailyLimitReached() {
        // commit writes synchronously, so the zero is stored before the next pick is answered.
        app.getSharedPreferences(SearchClient.PREFS, Context.MODE_PRIVATE).edit().putInt("daily_limit", 0).commit();
    }

    private static void confirmLimitDialog(String message) {
        // Waits for any alert dialog, asserts its exact message, taps the positive button, then
        // idles the main looper so work posted by the click, such as finishing the screen, runs
        // before the caller checks isFinishing.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
