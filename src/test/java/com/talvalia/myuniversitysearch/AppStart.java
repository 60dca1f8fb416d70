/*
 * A single Robolectric test follows the chain of activity starts from a launcher intent, for up to
 * ten hops, then renders the front screen. start builds the first intent. launch turns any intent
 * with a component into a fully set-up activity. screen paints the window and, if one is showing,
 * the latest dialog over a dimmed backdrop. Between hops the main looper advances three seconds of
 * virtual time, so delayed starts such as timers can fire.
 */
package com.talvalia.myuniversitysearch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way the device's launcher does: the launcher activity (SplashActivity, or
 * the one named by -Dstart=MainActivity), then each activity it starts, letting the main looper
 * run. Prints the activity in front and writes target/screen.png (dialogs included).
 * Run through JUnitCore, see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The system property gives a simple class name; it is prefixed with the app package on
        // the next line.
        String name = System.getProperty("start", "SplashActivity");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "com.talvalia.myuniversitysearch." + name);
        Activity front = launch(intent);
        // The ten-hop cap ends the run even if activities keep starting each other. Each hop reads
        // the next queued start from the application's shadow.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent with no component, such as an implicit system action, cannot be turned
            // into an activity class here, so the chain stops at the current screen.
            if (next == null || next.getComponent() == null) {
                break;
            }
            front = launch(next);
        }
        System.out.println("In front: " + front.getClass().getName());
        File png = new File("target/screen.png");
        // The path is relative to the working directory; mkdirs creates target if it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen(front).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        // forName throws ClassNotFoundException for a class outside the test classpath. The
        // unchecked cast assumes the named class is an Activity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        // setup() drives create, start, post-create, resume and making visible, so the returned
        // activity has been laid out and can be drawn.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Bitmap screen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp screen at xhdpi (2x), which is 720 by 1280 pixels
        // for a full-window decor view.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Painting white first keeps window areas with no background from turning out transparent
        // in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // Black at alpha 0x99 dims the screen beneath the dialog. The dialog is then centred;
            // for example, a 600 px wide dialog on the 720 px bitmap is shifted by (720 - 600) / 2
            // = 60 px.
            canvas.drawColor(0x99000000);
            // save and restore scope the translate to the dialog, so the canvas offset is undone
            // afterwards.
            canvas.save();
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f,
                    (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
