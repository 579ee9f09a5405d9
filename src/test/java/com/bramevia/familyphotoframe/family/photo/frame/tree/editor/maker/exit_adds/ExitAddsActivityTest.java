/*
 * Robolectric tests for the exit-ads screen. Each test writes a promotional ads JSON file into the
 * app's files directory, then starts ExitAddsActivity through its full lifecycle. The tests check
 * three things: the exit_ads section decides which ads fill the grid and in what order, tapping an
 * ad's icon starts an activity with that ad's store link, and the close button finishes the
 * activity.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.exit_adds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ads.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ExitAddsActivityTest {
    /**
     * The Robolectric application context; open() writes the ads file under its files directory
     * before the activity starts.
     */
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Builds one JSON ad entry whose number, name, icon file and store id all derive from n, so
     * ad(2) has app_name "App 2".
     */
    static String ad(int n) {
        return "{\"app_number\":\"" + n + "\",\"app_name\":\"App " + n + "\",\"app_icon_link\":\"http://127.0.0.1:1/" + n
                + ".png\",\"app_play_store_link\":\"market://details?id=app" + n + "\"}";
    }

    ExitAddsActivity open() throws Exception {
        File f = new File(ctx.getFilesDir(), ".Exampleto/pramotionaladds.txt");
        f.getParentFile().mkdirs();
        // all_ads holds ads 1 to 3, main_ads lists only 1 and exit_ads lists "3,2", so the exit
        // grid should show App 3 then App 2 and leave App 1 out. The file is written before
        // setup() so it is present when the activity starts.
        Files.write(f.toPath(), ("{\"all_ads\":[" + ad(1) + "," + ad(2) + "," + ad(3) + "],\"main_ads\":{\"app_numbers\":\"1\"},"
                + "\"exit_ads\":{\"app_numbers\":\"3,2\"}}").getBytes(StandardCharsets.UTF_8));
        return Robolectric.buildActivity(ExitAddsActivity.class, new Intent(ctx, ExitAddsActivity.class)).setup().get();
    }

    @Test
    public void exitAdsSectionFillsTheGridAndAnIconOpensItsStoreLink() throws Exception {
        ExitAddsActivity a = open();
        RecyclerView grid = a.findViewById(ViewIds.adsRecyclerView);
        // The grid is measured and laid out at 480x800 by hand so that its item views are bound
        // before they are counted.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        assertEquals(2, grid.getChildCount());
        assertEquals("App 3", ((TextView) grid.getChildAt(0).findViewById(ViewIds.adName)).getText().toString());
        assertEquals("App 2", ((TextView) grid.getChildAt(1).findViewById(ViewIds.adName)).getText().toString());
        // The second child is App 2, so its icon click should start an activity whose data is
        // app2's store link, read back from the shadow's queue of started activities.
        grid.getChildAt(1).findViewById(ViewIds.adIcon).performClick();
        assertEquals("market://details?id=app2", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void closeReturnsToTheHomeScreen() throws Exception {
        ExitAddsActivity a = open();
        // Only finishing is checked here, not which screen comes next.
        a.findViewById(ViewIds.closeButton).performClick();
        assertTrue(a.isFinishing());
    }
}
