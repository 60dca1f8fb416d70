/*
 * Runs SplashActivity under Robolectric to check the consent dialog shown on start. Agreeing
 * stores 6 under mstate in the appstate preferences and leads to Main; refusing finishes the
 * screen and leaves mstate at 0; agreeing when 6 is already stored keeps the same SplashAD
 * instance. The dialog is taken from ShadowDialog and its buttons are found by their visible text
 * through TestSupport.findByText.
 */
package com.talvalia.myuniversitysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.qq.e.ads.splash.SplashAD;

/** The start path: consent on a fresh install, then the ad stand-in's "no ad" leads to Main. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void freshInstallAsksConsentThenOpensMain() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The dialog must not be cancelable, so it cannot be dismissed without a choice.
        assertFalse(shadowOf(dialog).isCancelable());

        TestSupport.findByText(dialog.getWindow().getDecorView(), "同意").performClick();
        assertEquals(6, splash.getSharedPreferences("appstate", Context.MODE_PRIVATE).getInt("mstate", 0));

        // Main is not started inside the click, so the test waits up to 3 s for the splash to
        // finish before reading the intent.
        TestSupport.waitFor(() -> splash.isFinishing(), 3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void acceptingAgainWithStoredConsentKeepsTheOneSplashAd() {
        // Preloading 6 simulates a consent already given; the dialog still appears, and agreeing
        // again must not replace the ad already held in splashAd.
        RuntimeEnvironment.getApplication().getSharedPreferences("appstate", Context.MODE_PRIVATE).edit().putInt("mstate", 6).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashAD ad = splash.splashAd;
        assertNotNull(ad);
        TestSupport.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        assertSame(ad, splash.splashAd);
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.findByText(dialog.getWindow().getDecorView(), "不同意").performClick();
        assertTrue(splash.isFinishing());
        // 0 is also getInt's default here, so this holds whether nothing was written or 0 was.
        assertEquals(0, splash.getSharedPreferences("appstate", Context.MODE_PRIVATE).getInt("mstate", 0));
    }
}
