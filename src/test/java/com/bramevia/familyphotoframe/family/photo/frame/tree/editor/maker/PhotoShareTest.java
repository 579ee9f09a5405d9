/*
 * Robolectric tests of the PhotoShare screen: before each test a small JPEG is written into
 * Pictures/Family Frames and four packages are registered as ACTION_SEND image targets in the
 * shadow package manager. Each test then launches PhotoShare with the photo's path and checks what
 * it shows and which intents its taps start. open() builds the activity, so any cache file or
 * stored consent a test needs must exist before it is called. targets() reads package names
 * straight from the share list's adapter, so order assertions see the adapter's order.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.creations.ImageViewer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import consent.ConsentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoShareTest {
    File photo;
    PhotoShare share;

    // a photo saved by the editor, and share targets registered in this order
    @Before
    public void save() throws Exception {
        // as on a device, the public Pictures folder lies in the external storage root (Robolectric
        // gives them two temp folders); FileProvider keeps the root of an earlier test: forget it
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // The field is static, so without clearing it a content URI in this test could be built
        // against a folder root cached by an earlier test.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The asserted URI path "/pictures/Family Frames/Image-7.jpg" depends on this exact folder
        // and file name.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Family Frames");
        dir.mkdirs();
        photo = new File(dir, "Image-7.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real, decodable image gives the screen something to draw, so the first test has a
            // drawable to wait for.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The two packages the screen puts first are registered second and last, so the sort must
        // move them; org.notes comes before org.paint so the tests can see that the others keep
        // their relative order.
        for (String pkg : new String[]{"org.notes", "com.google.android.gm", "org.paint", "com.whatsapp"}) {
            ComponentName target = new ComponentName(pkg, pkg + ".Share");
            pm.addActivityIfNotPresent(target);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("image/*");
            pm.addIntentFilterForActivity(target, filter);
        }
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoShare.class)
                .putExtra("path", photo.getAbsolutePath()).putExtra("setwall", 1);
        share = Robolectric.buildActivity(PhotoShare.class, intent).setup().get();
        // Draining the main looper runs work the activity posted during setup, so the list and ad
        // container are filled before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns one package name per adapter item, in adapter order; an empty adapter gives an empty
     * list.
     */
    private List<String> targets(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.add(((ResolveInfo) ((PhotoShare.ShareTargetAdapter) list.getAdapter()).resolveInfos.get(i)).activityInfo.packageName);
        return names;
    }

    @Test
    public void showsThePhotoAndTheAppsThatTakeIt() throws Exception {
        open();
        ImageView view = share.findViewById(R.id.photoView);
        // The drawable may arrive after open() returns, so each round sleeps 20 ms of real time
        // and drains the looper; after 100 rounds (about 2 s) it gives up and the assertion below
        // fails.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
        List<String> names = targets(share.findViewById(R.id.share_list));
        assertEquals("com.whatsapp", names.get(0));
        assertEquals("com.google.android.gm", names.get(1));
        // The two non-priority apps must keep the order in which they were registered.
        assertTrue(names.indexOf("org.notes") < names.indexOf("org.paint"));
    }

    // priority packages first, in WhatsApp, Facebook, Instagram, Hike, Twitter, Gmail order; the
    // rest in the package manager's order
    @Test
    public void shareTargetOrder() {
        open();
        // The expected order is taken from the package manager itself rather than hard-coded: if
        // it returns registration order, rest is [org.notes, org.paint] and expected becomes
        // [com.whatsapp, com.google.android.gm, org.notes, org.paint].
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*");
        List<String> rest = new ArrayList<>();
        for (ResolveInfo info : share.getPackageManager().queryIntentActivities(send, 0))
            if (!info.activityInfo.packageName.matches("com.whatsapp|com.google.android.gm")) rest.add(info.activityInfo.packageName);
        List<String> expected = new ArrayList<>(List.of("com.whatsapp", "com.google.android.gm"));
        expected.addAll(rest);
        assertEquals(expected, targets(share.findViewById(R.id.share_list)));
    }

    @Test
    public void tappingAnAppSendsThePhotoThroughTheFileProvider() {
        open();
        RecyclerView list = share.findViewById(R.id.share_list);
        // Position 1 holds com.google.android.gm per the order the other tests check; the holder
        // exists only because setup() laid out the list.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.share_icon).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(new ComponentName("com.google.android.gm", "com.google.android.gm.Share"), sent.getComponent());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(share.getPackageName() + ".fileprovider", uri.getAuthority());
        // The FileProvider maps the Pictures folder to the root name "pictures", so the file's
        // path relative to that folder follows it.
        assertEquals("/pictures/Family Frames/Image-7.jpg", uri.getPath());
    }

    @Test
    public void photoOpensTheViewerAndHomeAndBackLeave() {
        open();
        share.findViewById(R.id.photoView).performClick();
        Intent viewer = shadowOf(share).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), viewer.getComponent().getClassName());
        // ImageViewer hides its delete button when "from" is "photoshare", as ImageViewerTest
        // checks.
        assertEquals("photoshare", viewer.getStringExtra("from"));
        assertEquals(photo.getAbsolutePath(), viewer.getStringExtra("filepath"));
        share.findViewById(R.id.back_layout).performClick();
        assertTrue(share.isFinishing());
        // The first activity is finishing, so a fresh one is built to test the home button.
        open();
        share.findViewById(R.id.home_button).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(LaunchPage.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());
    }

    @Test
    public void withAdsAllowedANativeAdIsShown() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // Consent is gathered on a separate host activity; idling lets the callback run, so the
        // stored consent is in place when PhotoShare is built.
        ConsentManager.getInstance(host).gatherConsent(host, error -> { });
        shadowOf(Looper.getMainLooper()).idle();
        open();
        ViewGroup ad = share.findViewById(R.id.adContainer);
        assertEquals("Test Ad", ((TextView) ad.getChildAt(0).findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, share.findViewById(R.id.loadingText).getVisibility());
    }

    @Test
    public void promoGridShowsTheShareAdsOfTheCache() throws Exception {
        // The cache file must exist before open(), since the screen reads it while being set up.
        File cache = new File(RuntimeEnvironment.getApplication().getFilesDir(), ".Exampleto/pramotionaladds.txt");
        cache.getParentFile().mkdirs();
        StringBuilder all = new StringBuilder();
        for (int i = 1; i <= 3; i++)
            all.append(i > 1 ? "," : "").append("{\"app_number\":\"").append(i).append("\",\"app_name\":\"App ").append(i)
                    .append("\",\"app_icon_link\":\"\",\"app_play_store_link\":\"market://details?id=app").append(i).append("\"}");
        try (FileOutputStream out = new FileOutputStream(cache)) {
            // share_ads picks "3,1", so the grid shows two of the three apps, App 3 first.
            out.write(("{\"all_ads\":[" + all + "],\"share_ads\":{\"app_numbers\":\"3,1\"}}").getBytes());
        }
        open();
        RecyclerView grid = share.findViewById(R.id.adsList);
        assertEquals(2, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        assertEquals("App 3", ((TextView) first.itemView.findViewById(R.id.promo_banner_text_view)).getText().toString());
        first.itemView.findViewById(R.id.promo_icon).performClick();
        // Tapping the icon starts an intent whose data is that app's store link.
        assertEquals(Uri.parse("market://details?id=app3"), shadowOf(share).getNextStartedActivity().getData());
    }
}
