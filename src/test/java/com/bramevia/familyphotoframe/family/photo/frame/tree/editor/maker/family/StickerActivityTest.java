/*
 * Robolectric tests for StickerActivity's picker. Tapping a sticker must finish the activity with
 * RESULT_OK and an intent carrying the drawable id in "sticker" and its index in "pos". pick
 * builds a fresh activity, scrolls to and taps one row, and returns the result intent. The ad case
 * reuses FramesActivityTest.allowAds, so clearAds empties the static ad list after each test.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.ads.DrawableIds;
import app.ads.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {
    @After
    public void clearAds() {
        SplashActivity.nativeAds.clear();
    }

    private static Intent pick(int adapterPosition) {
        StickerActivity stickers = Robolectric.setupActivity(StickerActivity.class);
        RecyclerView list = stickers.findViewById(ViewIds.stickerList);
        list.scrollToPosition(adapterPosition);
        shadowOf(Looper.getMainLooper()).idle();
        // 35 stickers, plus one row when a native ad is present.
        assertEquals(SplashActivity.nativeAds.isEmpty() ? 35 : 36, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(adapterPosition).itemView.findViewById(ViewIds.stickerImage).performClick();
        assertTrue(stickers.isFinishing());
        ShadowActivity shadow = shadowOf(stickers);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    @Test
    public void tappedStickerIsReturned() {
        Intent result = pick(4);
        // Adapter position 4 is sticker5 with pos 4, so drawable numbers run one above the index.
        assertEquals(DrawableIds.sticker5, result.getIntExtra("sticker", 0));
        assertEquals(4, result.getIntExtra("pos", -1));
    }

    @Test
    public void withAdsTheStickerAfterTheAdRowIsReturned() {
        FramesActivityTest.allowAds();
        // the ad takes row 18, so row 19 holds sticker 19 (index 18)
        Intent result = pick(19);
        assertEquals(DrawableIds.sticker19, result.getIntExtra("sticker", 0));
        assertEquals(18, result.getIntExtra("pos", -1));
    }
}
