/*
 * Checks that the home-key watcher maps the reason of the system-dialogs-closing broadcast to its
 * callbacks, ignoring broadcasts before a callback is set and after unregistering.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeKeyWatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    /**
     * Idling the main looper delivers the broadcast to the registered receiver before the caller
     * asserts.
     */
    private void send(String reason) {
        Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (reason != null) intent.putExtra("reason", reason);
        context.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void reasonsReachTheirCallbacksOnlyAfterSetCallback() {
        HomeKeyWatcher watcher = new HomeKeyWatcher(context);
        watcher.register();
        send("homekey");
        // Registered without a callback, a home reason must neither call anything nor fail.
        assertEquals(0, calls.size());

        watcher.setCallback(new HomeKeyWatcher.HomeKeyCallback() {
            @Override public void onHomeKeyPressed() { calls.add("home"); }
            @Override public void onRecentAppsPressed() { calls.add("recent"); }
        });
        watcher.register();
        send("homekey");
        send("recentapps");
        // Other reasons and a missing reason reach neither callback.
        send("globalactions");
        send(null);
        assertEquals(List.of("home", "recent"), calls);

        // After unregistering, broadcasts no longer arrive, so the count stays at two.
        watcher.unregister();
        send("homekey");
        assertEquals(2, calls.size());
    }
}
