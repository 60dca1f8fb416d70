package com.talvalia.myuniversitysearch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Shared by the tests: waiting for worker threads that post to the main looper, and pictures with
 * text drawn into them for the OCR engine.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the main looper, its clock moving 50 ms a round, until the condition holds; fails
     * after the timeout (real time).
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Writes a white PNG with each line drawn in large black letters. */
    public static File textImage(File file, String... lines) throws IOException {
        BufferedImage image = new BufferedImage(900, 120 + 110 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 64));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 40, 120 + 110 * i);
        }
        g.dispose();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Writes a plain white PNG with nothing on it. */
    public static File blankImage(File file) throws IOException {
        return textImage(file);
    }

    /** The first view under root (depth first) that shows exactly this text, or null. */
    public static View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Each test has its own data folder; the FileProvider keeps the first one it saw. */
    public static void resetFileProvider() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Taps the screen's gallery button and answers the pick with a picture from a document
     * provider: its row has a name but no file path column, as on newer devices. The screen shows
     * the unreadable-picture error in message and its no-result panel.
     */
    public static void pickDocumentWithoutPath(Activity screen, TextView message) {
        message.setText("");
        screen.findViewById(R.id.gallery_button).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        if (!Intent.ACTION_PICK.equals(pick.getAction())) {
            throw new AssertionError("no gallery pick: " + pick);
        }
        Robolectric.setupContentProvider(DocumentProvider.class, "documents.test");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://documents.test/1")));
        waitFor(() -> message.getText().toString().startsWith("图片无法读取"), 20000);
        if (screen.findViewById(R.id.activity_no).getVisibility() != View.VISIBLE) {
            throw new AssertionError("no-result panel not shown");
        }
    }

    /** A document provider: one row with a display name, no "_data" column. */
    public static class DocumentProvider extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"photo.jpg"});
            return cursor;
        }
    }

    /** A provider the tests only query. */
    public abstract static class QueryOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
