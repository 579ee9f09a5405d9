/*
 * Robolectric tests for FramesActivity's list of 49 frames. They check that tapping a frame starts
 * GalleryActivity with the frame's id and index, and how native-ad rows shift adapter positions
 * away from frame indexes. They also check how the answer to the media permission request chooses
 * between opening the gallery and showing a settings dialog. allowAds puts one native ad into the
 * static SplashActivity.nativeAds, so clearAds empties it after every test.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.SplashActivity;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.custom_galry_multiple.GalleryActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.ViewIds;
import consent.ConsentManager;

@RunWith(RobolectricTestRunner.class)
public class FramesActivityTest {
    @After
    public void clearAds() {
        SplashActivity.nativeAds.clear();
    }

    /**
     * Scrolls the row into view and idles the looper so its view holder is bound before the image
     * is clicked.
     */
    static void tap(RecyclerView list, int adapterPosition) {
        list.scrollToPosition(adapterPosition);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(adapterPosition).itemView.findViewById(ViewIds.image).performClick();
    }

    static void allowAds() {
        // A plain Activity hosts the consent request, and the looper is idled so consent is
        // settled before the ad is added.
        Activity host = Robolectric.setupActivity(Activity.class);
        ConsentManager.getInstance(host).gatherConsent(host, error -> { });
        shadowOf(Looper.getMainLooper()).idle();
        SplashActivity.nativeAds.add(new NativeAd("Ad"));
    }

    @Test
    public void frameTapOpensGalleryWithFrameAndIndex() {
        // With READ_MEDIA_IMAGES already granted, the tap goes straight to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        FramesActivity frames = Robolectric.setupActivity(FramesActivity.class);
        RecyclerView list = frames.findViewById(ViewIds.recycler_view);
        assertEquals(49, list.getAdapter().getItemCount());
        tap(list, 6);
        Intent gallery = shadowOf(frames).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // Frame index 6 sends frameIds[6] as "int" and 6 as "position".
        assertEquals(FramesActivity.frameIds[6], gallery.getIntExtra("int", 0));
        assertEquals(6, gallery.getIntExtra("position", -1));
    }

    @Test
    public void withAdsTheRowsBetweenAdsSendTheFrameIndex() {
        allowAds();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        FramesActivity frames = Robolectric.setupActivity(FramesActivity.class);
        RecyclerView list = frames.findViewById(ViewIds.recycler_view);
        // 49 frames and ads at rows 8, 17, 26, 35, 44, 53 (every ninth before the first is dropped)
        assertEquals(55, list.getAdapter().getItemCount());
        // View type 1 marks an ad row.
        assertEquals(1, list.getAdapter().getItemViewType(8));
        // Row 9 comes right after the ad at row 8, so one ad precedes it and it holds frame index
        // 8.
        tap(list, 9);
        Intent gallery = shadowOf(frames).getNextStartedActivity();
        assertEquals(8, gallery.getIntExtra("position", -1));
        assertEquals(FramesActivity.frameIds[8], gallery.getIntExtra("int", 0));
    }

    // answers the permission request the activity sent, as the system does
    private static void answer(FramesActivity frames, int result) {
        // The permission request is recorded by Robolectric as a started activity, and both media
        // permissions must be in it.
        Intent request = shadowOf(frames).getNextStartedActivity();
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"}, names);
        // Both names get the same result.
        int[] results = {result, result};
        shadowOf(frames).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void permissionAnswerOpensGalleryOnceOrShowsSettingsDialog() {
        // Nothing is granted here, so each tap sends a permission request.
        FramesActivity frames = Robolectric.setupActivity(FramesActivity.class);
        RecyclerView list = frames.findViewById(ViewIds.recycler_view);
        tap(list, 2);
        // A denial starts nothing but shows a dialog whose settings button opens the app details
        // settings.
        answer(frames, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(frames).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(ViewIds.settings_btn).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(frames).getNextStartedActivity().getAction());

        tap(list, 3);
        answer(frames, PackageManager.PERMISSION_GRANTED);
        Intent gallery = shadowOf(frames).getNextStartedActivity();
        assertEquals(3, gallery.getIntExtra("position", -1));
        assertEquals(FramesActivity.frameIds[3], gallery.getIntExtra("int", 0));
        // A grant opens the gallery once for tapped frame 3 and starts nothing more.
        assertNull(shadowOf(frames).getNextStartedActivity());
    }
}
