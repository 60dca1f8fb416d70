/*
 * Robolectric tests run the photo recognition screens end to end, with helpers playing the outside
 * apps: a picture is written where the camera was told to save it, a gallery pick is answered with
 * a file Uri, or the cropper is confirmed or backed out of. Each helper feeds its result back into
 * the screen under test. The tests then wait for a web search intent, a text change or a visible
 * panel. Two shadows replace PrintManager and PdfDocument with recorders whose static lists setUp
 * empties, so each test sees only its own print job and pages. dailyLimitReached and
 * confirmLimitDialog cover the daily-limit path on every screen.
 */
package com.talvalia.myuniversitysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.baidu.ocr.ui.camera.CameraActivity;
import com.talvalia.myuniversitysearch.image.OcrCreamerACtivity1;
import com.talvalia.myuniversitysearch.note.WordActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.ocr.sdk.client.SearchClient;
import app.ui.listeners.PdfPrintAdapter;

/**
 * The photo OCR jobs: camera search, the photo grid's crop, 图片取字 and copy recognise a photo or a
 * gallery picture (real recognition by tesseract) and use its text; their error paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OcrJobsTest.PrintRecorder.class, OcrJobsTest.PdfPages.class})
public class OcrJobsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Grants storage, camera and phone-state permissions before any screen starts, so
        // permission checks in the screens see them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        // The shadows' lists are static and outlive a single test in the same run, so they are
        // emptied here.
        PrintRecorder.adapters.clear();
        PdfPages.pages.clear();
        TestSupport.resetFileProvider();
    }

    // ---------------------------------------------------------------- camera search

    @Test
    public void cameraSearchRecognisesThePhotoAndSearchesItsText() throws IOException {
        // Setup starts the camera at once, and answerCamera takes that start and writes a photo
        // with ALGEBRA drawn in.
        OcrCreamerACtivity a = Robolectric.buildActivity(OcrCreamerACtivity.class).setup().get();
        answerCamera(a, "ALGEBRA");

        // Both the search query and the shown text carry the recognised word, and the loading view
        // must be closed by then.
        Intent search = waitForWebSearch(a);
        assertTrue(search.getStringExtra(SearchManager.QUERY).contains("ALGEBRA"));
        assertTrue(text(a, R.id.info_text_view).contains("ALGEBRA"));
        assertFalse(OcrCreamerACtivity.getLoadingView(a).isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.look_layout).getVisibility());

        // The panel switch folds the photo away and keeps the result.
        a.findViewById(R.id.re_than_close).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.look_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.re_than_close).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_general).getVisibility());

        // general_back closes the screen.
        a.findViewById(R.id.general_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cameraSearchTakesAGalleryPictureToo() throws IOException {
        OcrCreamerACtivity a = Robolectric.buildActivity(OcrCreamerACtivity.class).setup().get();
        // Discards the camera start made on setup, so the next started activity is the gallery
        // pick.
        shadowOf(a).getNextStartedActivity();
        a.findViewById(R.id.gallery_button).performClick();
        answerGallery(a, TestSupport.textImage(new File(app.getCacheDir(), "pick.png"), "HISTORY"));

        assertTrue(waitForWebSearch(a).getStringExtra(SearchManager.QUERY).contains("HISTORY"));
    }

    @Test
    public void cameraSearchErrors() throws IOException {
        OcrCreamerACtivity a = Robolectric.buildActivity(OcrCreamerACtivity.class).setup().get();
        View noResult = a.findViewById(R.id.activity_no);

        // No text: the no-result panel, whose retry opens the camera again.
        answerCamera(a, null);
        // A blank photo gives no text; the wait polls, with a limit of 20000, until the no-result
        // panel shows.
        TestSupport.waitFor(() -> noResult.getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.GONE, a.findViewById(R.id.activity_general).getVisibility());
        assertFalse(OcrCreamerACtivity.getLoadingView(a).isShowing());
        a.findViewById(R.id.try_agin).performClick();
        // Checking try_agin consumes its camera start, which leaves the queue clear for the
        // gallery pick that follows.
        assertEquals(CameraActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Another error: its message.
        a.findViewById(R.id.gallery_button).performClick();
        // A Uri of a file that was never written makes the screen show text starting with 图片无法读取,
        // with the no-result panel still up.
        answerGallery(a, null);
        TestSupport.waitFor(() -> text(a, R.id.info_text_view).startsWith("图片无法读取"), 20000);
        assertEquals(View.VISIBLE, noResult.getVisibility());
        TestSupport.pickDocumentWithoutPath(a, a.findViewById(R.id.info_text_view));

        // With the daily limit at 0, a readable picture now brings up the limit dialog, and its
        // positive button finishes the screen.
        dailyLimitReached();
        a.findViewById(R.id.gallery_button).performClick();
        answerGallery(a, TestSupport.textImage(new File(app.getCacheDir(), "pick.png"), "PAPER"));
        confirmLimitDialog("很可惜，今天的免费识别次数已经被抢光了，换使用手动搜题模式吧！");
        assertTrue(a.isFinishing());

        // A fresh screen checks that no_back also finishes it.
        OcrCreamerACtivity other = Robolectric.buildActivity(OcrCreamerACtivity.class).setup().get();
        other.findViewById(R.id.no_back).performClick();
        assertTrue(other.isFinishing());
    }

    // ---------------------------------------------------------------- photo grid

    @Test
    public void photoGridPictureIsCroppedRecognisedAndSearched() throws IOException {
        // Seeds the media store with a picture of CALCULUS and opens the screen as the grid does;
        // the screen first sends the picture to the cropper.
        OcrCreamerACtivity1 a = startFromGrid("grid.png", "CALCULUS");
        answerCropper(a, true);

        Intent search = waitForWebSearch(a);
        assertTrue(search.getStringExtra(SearchManager.QUERY).contains("CALCULUS"));
        assertTrue(text(a, R.id.info_text_view).contains("CALCULUS"));
        assertFalse(OcrCreamerACtivity1.getLoadingDialog(a).isShowing());
    }

    @Test
    public void photoGridErrors() throws IOException {
        // Back in the cropper closes the screen.
        OcrCreamerACtivity1 cancelled = startFromGrid("grid.png", "PAPER");
        // Backing out of the cropper returns its result to the screen, which then finishes.
        answerCropper(cancelled, false);
        assertTrue(cancelled.isFinishing());

        // No words are passed for this picture, and the confirmed crop then leads to the no-result
        // panel.
        OcrCreamerACtivity1 a = startFromGrid("blank.png");
        answerCropper(a, true);
        TestSupport.waitFor(() -> a.findViewById(R.id.activity_no).getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.GONE, a.findViewById(R.id.activity_general).getVisibility());

        a.findViewById(R.id.gallery_button).performClick();
        answerGallery(a, null);
        TestSupport.waitFor(() -> text(a, R.id.info_text_view).startsWith("图片无法读取"), 20000);
        TestSupport.pickDocumentWithoutPath(a, a.findViewById(R.id.info_text_view));

        dailyLimitReached();
        a.findViewById(R.id.gallery_button).performClick();
        answerGallery(a, TestSupport.textImage(new File(app.getCacheDir(), "pick.png"), "PAPER"));
        confirmLimitDialog("很可惜，今天的免费识别次数已经被抢光了，换使用手动搜题模式吧！");
        assertTrue(a.isFinishing());
    }

    // ---------------------------------------------------------------- 图片取字

    @Test
    public void generalPhotoTextCanBeCopiedSharedSavedProofreadAndRetaken() throws IOException {
        // The screen starts the camera on setup, and the photo carries BIOLOGY.
        GeneralActivity a = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        answerCamera(a, "BIOLOGY");
        TestSupport.waitFor(() -> text(a, R.id.info_text_view).contains("BIOLOGY"), 20000);
        assertFalse(GeneralActivity.getLoadingDialog(a).isShowing());
        String recognised = text(a, R.id.info_text_view);

        // Copy puts exactly the shown text on the clipboard and toasts 已复制到剪切板.
        a.findViewById(R.id.re_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(recognised, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

        // Share sends the same text as the EXTRA_TEXT of an ACTION_SEND intent.
        a.findViewById(R.id.re_sharetext).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(recognised, share.getStringExtra(Intent.EXTRA_TEXT));

        // Proofreading: the source picture beside the text, then folded away.
        View picture = a.findViewById(R.id.ig_bank_look);
        // re_than_close hides the picture, and re_than shows it again with a drawable set.
        a.findViewById(R.id.re_than_close).performClick();
        assertEquals(View.GONE, picture.getVisibility());
        a.findViewById(R.id.re_than).performClick();
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertNotNull(((ImageView) picture).getDrawable());

        // On this API level the code shows 重拍 in place of 打印.
        assertEquals(View.GONE, a.findViewById(R.id.re_print).getVisibility());
        a.findViewById(R.id.re_remake).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Saving passes the text to WordActivity in the content extra, toasts 文档保存成功 and finishes
        // the screen.
        a.findViewById(R.id.re_word).performClick();
        Intent toNotes = shadowOf(a).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), toNotes.getComponent().getClassName());
        assertEquals(recognised, toNotes.getStringExtra("content"));
        assertEquals("文档保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void generalPrintHandsAPdfOfTheTextToThePrintService() throws IOException {
        GeneralActivity a = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        // Before any recognition, print only shows a toast.
        a.findViewById(R.id.re_print).performClick();
        assertEquals("请先识别后再开启打印", ShadowToast.getTextOfLatestToast());

        answerCamera(a, "CHEMISTRY");
        TestSupport.waitFor(() -> text(a, R.id.info_text_view).contains("CHEMISTRY"), 20000);
        // 打印 is shown on API 28 and below only; its listener is the same there.
        a.findViewById(R.id.re_print).performClick();
        // The PDF's page width must match the width of info_text_view.
        assertPrintedPdf(a.findViewById(R.id.info_text_view));
    }

    @Test
    public void generalErrors() throws IOException {
        GeneralActivity a = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        View noResult = a.findViewById(R.id.activity_no);
        shadowOf(a).getNextStartedActivity();

        a.findViewById(R.id.gallery_button).performClick();
        answerGallery(a, TestSupport.blankImage(new File(app.getCacheDir(), "blank.png")));
        TestSupport.waitFor(() -> a.findViewById(R.id.activity_general).getVisibility() == View.GONE, 20000);
        assertEquals(View.VISIBLE, noResult.getVisibility());
        assertFalse(GeneralActivity.getLoadingDialog(a).isShowing());

        a.findViewById(R.id.gallery_button).performClick();
        answerGallery(a, null);
        TestSupport.waitFor(() -> text(a, R.id.info_text_view).startsWith("图片无法读取"), 20000);
        assertEquals(View.VISIBLE, noResult.getVisibility());
        TestSupport.pickDocumentWithoutPath(a, a.findViewById(R.id.info_text_view));

        dailyLimitReached();
        a.findViewById(R.id.gallery_button).performClick();
        answerGallery(a, TestSupport.textImage(new File(app.getCacheDir(), "pick.png"), "PAPER"));
        confirmLimitDialog("很可惜，今天的免费识别次数已经被抢光了，明天再来试试吧！");
        assertTrue(a.isFinishing());
    }

    // ---------------------------------------------------------------- copy

    @Test
    public void copyShowsThePictureAndItsTextAndPrintsThePage() throws IOException {
        CopyActivity a = Robolectric.buildActivity(CopyActivity.class).setup().get();
        // Before a scan, print shows a toast and hands nothing to the print service.
        a.findViewById(R.id.re_print).performClick();
        assertEquals("请先扫描证件后再开启复印", ShadowToast.getTextOfLatestToast());
        assertTrue(PrintRecorder.adapters.isEmpty());

        answerCamera(a, "PASSPORT");
        TestSupport.waitFor(() -> text(a, R.id.info_text_view).contains("PASSPORT"), 20000);
        assertNotNull(((ImageView) a.findViewById(R.id.ig_bank_look)).getDrawable());
        // After the scan the picture has a drawable and the picture panel is visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_generalpicture).getVisibility());

        a.findViewById(R.id.re_print).performClick();
        // On this screen the printed view is ll_model rather than the text view.
        assertPrintedPdf(a.findViewById(R.id.ll_model));
    }

    @Test
    public void copyErrors() throws IOException {
        CopyActivity a = Robolectric.buildActivity(CopyActivity.class).setup().get();
        View noResult = a.findViewById(R.id.activity_no);
        // Discards the camera start made on setup.
        shadowOf(a).getNextStartedActivity();

        a.findViewById(R.id.gallery_button).performClick();
        answerGallery(a, TestSupport.blankImage(new File(app.getCacheDir(), "blank.png")));
        TestSupport.waitFor(() -> noResult.getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.GONE, a.findViewById(R.id.activity_generalpicture).getVisibility());

        a.findViewById(R.id.gallery_button).performClick();
        answerGallery(a, null);
        TestSupport.waitFor(() -> text(a, R.id.info_text_view).startsWith("图片无法读取"), 20000);
        assertEquals(View.VISIBLE, noResult.getVisibility());
        TestSupport.pickDocumentWithoutPath(a, a.findViewById(R.id.info_text_view));

        dailyLimitReached();
        // Here the limit path goes through try_agin and the camera rather than the gallery.
        a.findViewById(R.id.try_agin).performClick();
        answerCamera(a, "PAPER");
        confirmLimitDialog("很可惜，今天的免费识别次数已经被抢光了，明天再来试试吧！");
        assertTrue(a.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Robolectric plays the camera: the photo (text drawn in, or blank) is written where asked. */
    private static void answerCamera(Activity screen, String text) throws IOException {
        // Takes the screen's latest start, which must be CameraActivity, and runs that activity
        // with the same intent; the camera then starts ACTION_IMAGE_CAPTURE.
        Intent toCamera = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), toCamera.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The picture goes to the path in the outputFilePath extra the screen passed, so the
        // screen reads the file it asked for; null text writes a blank image.
        File photo = new File(toCamera.getStringExtra("outputFilePath"));
        if (text == null) {
            TestSupport.blankImage(photo);
        } else {
            TestSupport.textImage(photo, text);
        }
        // The capture result must reach the camera first so that it sets its own result code; that
        // code, with no data, is then passed back to the screen.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(screen).receiveResult(toCamera, shadowOf(camera).getResultCode(), null);
    }

    /** Robolectric plays the gallery: the pick answers with the file's Uri (null: a missing file). */
    private void answerGallery(Activity screen, File picture) {
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A null picture becomes a missing.png path under the cache directory that this class
        // never writes.
        File file = picture != null ? picture : new File(app.getCacheDir(), "missing.png");
        // The result carries only the file's Uri as its data, as a gallery pick does.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * A photo in the device's media store (the grid lists those), its file served at its Uri; the
     * grid's tap opens the screen with its path.
     */
    private OcrCreamerACtivity1 startFromGrid(String name, String... text) throws IOException {
        // Inserting a row lets Robolectric's media store assign it a DATA path, which is read back
        // and then filled with the picture.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri row = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor cursor = app.getContentResolver().query(row, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        // text is varargs, so a call without words passes an empty array.
        TestSupport.textImage(new File(path), text);
        File photo = new File(path);
        // Opening the row's Uri through the content resolver now reads the written file; the
        // supplier cannot throw a checked exception, so a failed open surfaces as an
        // AssertionError.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(row, () -> {
            try {
                return new FileInputStream(photo);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // The image extra carries the file path, which is what the grid's tap passes.
        Intent intent = new Intent(app, OcrCreamerACtivity1.class).putExtra("image", path);
        return Robolectric.buildActivity(OcrCreamerACtivity1.class, intent).setup().get();
    }

    /** The cropper shows the picture; 确定 (confirm) or back (not confirm). */
    private static void answerCropper(OcrCreamerACtivity1 screen, boolean confirm) {
        Intent toCrop = shadowOf(screen).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), toCrop.getComponent().getClassName());
        // The cropper runs with the screen's intent; crop_confirm or onBackPressed sets its
        // result, and it must be finishing afterwards.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        if (confirm) {
            crop.findViewById(R.id.crop_confirm).performClick();
        } else {
            crop.onBackPressed();
        }
        assertTrue(crop.isFinishing());
        // Whatever result code and intent the cropper set are delivered back to the screen.
        shadowOf(screen).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private static Intent waitForWebSearch(Activity screen) {
        // Peeking leaves the intent queued while polling; once one exists it is taken and must be
        // ACTION_WEB_SEARCH.
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 20000);
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        return search;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void dailyLimitReached() {
        // commit writes synchronously, so the limit of 0 is stored in SearchClient.PREFS before
        // the next pick is answered.
        app.getSharedPreferences(SearchClient.PREFS, Context.MODE_PRIVATE).edit().putInt("daily_limit", 0).commit();
    }

    private static void confirmLimitDialog(String message) {
        // The dialog appears only after background work, hence the wait; its message must match
        // exactly, and idling after the positive click runs what that click posted.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The print service got one PdfPrintAdapter for the written document, pages as wide as the
     * printed view, and the adapter lays it out as table.pdf and writes the file out.
     */
    private void assertPrintedPdf(View printed) throws IOException {
        // Exactly one adapter was printed and at least one page was started, the first as wide as
        // the printed view.
        assertEquals(1, PrintRecorder.adapters.size());
        assertFalse(PdfPages.pages.isEmpty());
        assertEquals(printed.getWidth(), PdfPages.pages.get(0).getPageWidth());
        PdfPrintAdapter adapter = (PdfPrintAdapter) PrintRecorder.adapters.get(0);
        List<PrintDocumentInfo> laidOut = new ArrayList<>();
        // Calls onLayout with null attributes and extras; the callback records the info, whose
        // name must be table.pdf.
        adapter.onLayout(null, null, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                laidOut.add(info);
            }
        }, null);
        assertEquals("table.pdf", laidOut.get(0).getName());

        File out = new File(app.getCacheDir(), "printed.pdf");
        List<PageRange[]> written = new ArrayList<>();
        // The adapter closes the descriptor's stream itself.
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(out,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY);
        // onWrite for all pages must call onWriteFinished once; the adapter's own file at path
        // must start with the %PDF header, and the descriptor's output must match it byte for
        // byte.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written.add(pages);
                    }
                });
        assertEquals(1, written.size());
        byte[] document = Files.readAllBytes(new File(adapter.path).toPath());
        // ISO-8859-1 maps each byte to one char, so the prefix check sees the raw bytes.
        assertTrue(new String(document, "ISO-8859-1").startsWith("%PDF"));
        assertTrue(java.util.Arrays.equals(document, Files.readAllBytes(out.toPath())));
    }

    /** Stands for the device's print service: records what the app hands it. */
    @Implements(PrintManager.class)
    public static class PrintRecorder {
        /**
         * Every adapter handed to print, in call order; it is static because Robolectric creates
         * the shadow instances itself.
         */
        static final List<PrintDocumentAdapter> adapters = new ArrayList<>();

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            adapters.add(documentAdapter);
            // No real job exists, so null is returned.
            return null;
        }
    }

    /**
     * Robolectric has no PDF engine (PdfDocument is native): keeps the pages the app starts, lets
     * it draw on a bitmap canvas, and writes a PDF header naming the page count.
     */
    @Implements(PdfDocument.class)
    public static class PdfPages {
        /**
         * PageInfo of every page started since setUp, across all documents, in start order.
         */
        static final List<PdfDocument.PageInfo> pages = new ArrayList<>();

        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            pages.add(info);
            // A bitmap canvas of the page's size lets the app draw as it would on a real page; the
            // Page is then built through its constructor by reflection.
            Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ReflectionHelpers.ClassParameter.from(Canvas.class, canvas),
                    ReflectionHelpers.ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // Writes only a header naming the page count; for example, two started pages give
            // %PDF-1.4, a newline, then "% 2 pages". The count covers every page started since
            // setUp.
            out.write(("%PDF-1.4\n% " + pages.size() + " pages\n").getBytes("ISO-8859-1"));
        }

        @Implementation
        protected void close() {
        }
    }
}
