/*
 * Runs the splash screen twice on a host with no network: first with no stored consent, then with
 * the consent the first run stored, and prints the screen each launch reaches. runSplash resets
 * SplashActivity's static adRequest so its check reflects only the current run, then drives the
 * lifecycle and pumps the main looper until the splash starts its next activity. The first result
 * is also built into a LaunchPage to read its title.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import consent.ConsentStore;

/** The start command (README): launches the app as its host does and prints the screen reached. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    /**
     * Polls up to 2000 rounds of 5 ms real sleep plus 20 ms of looper time, so the splash may take
     * up to about 40 s of looper time; it must also leave its progress bar at 100.
     */
    static Intent runSplash(boolean consentKnown) throws InterruptedException {
        // The field is static, so without this reset the second call would still see the request
        // made by the first.
        SplashActivity.adRequest = null;
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).create();
        // A known consent starts the ad flow in onCreate; otherwise it waits for gathering.
        assertEquals(consentKnown, SplashActivity.adRequest != null);
        c.start().resume().visible();
        Intent next = null;
        for (int i = 0; i < 2000 && next == null; i++) {
            Thread.sleep(5);
            // idleFor advances the paused looper's clock, so delayed posts from the splash run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(c.get()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(100, ((ProgressBar) c.get().findViewById(R.id.progress_bar)).getProgress());
        return next;
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This host has no network: the app takes its offline paths.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(ConsentStore.getInstance(app).isConsentGiven());
        Intent next = runSplash(false);
        // The first run stores consent, which is what lets the second call expect the ad flow to
        // start in onCreate.
        assertTrue(ConsentStore.getInstance(app).isConsentGiven());
        LaunchPage page = Robolectric.buildActivity(LaunchPage.class, next).setup().get();
        System.out.println("First launch: consent gathered, progress 100 %, screen: " + page.getLocalClassName()
                + " \"" + page.getSupportActionBar().getTitle() + "\"");
        assertEquals(LaunchPage.class.getName(), next.getComponent().getClassName());
        // The started-activity queue is shared across activities, so intents left from the first
        // run and from building LaunchPage would otherwise be returned first.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        next = runSplash(true);
        assertEquals(LaunchPage.class.getName(), next.getComponent().getClassName());
        System.out.println("Later launch: consent skipped, progress 100 %, screen: " + next.getComponent().getShortClassName());
    }
}
