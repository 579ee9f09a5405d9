/*
 * Runs a photo-frame editor: a picture resource from the launch extras is shown as the background,
 * an overlay frame picked from a list is drawn over it, and text and image stickers are stacked on
 * a shared canvas layout. After the first layout pass the photo container is fitted to the
 * picture's aspect ratio, and a collage fragment chosen by the launch position is placed in it.
 * Tabs fade a label through one shared animation and act when it ends. Style fields carry the
 * current text style between the touch, dialog and apply steps. Sharing captures the photo layout,
 * saves a JPEG and opens the share screen, sometimes after an interstitial ad.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.PhotoShare;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.SplashActivity;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.consentdialog.MyApplication;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.floatingactionbutton.FloatingActionButton;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.resource.AutoFitEditText;
import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import res.ArrayIds;
import app.ads.AttrIds;
import app.ads.DrawableIds;
import app.ads.LayoutIds;
import app.ads.StringIds;
import app.ads.ViewIds;

import common.ComponentInfo;
import common.DisplayUtils;

import app.photoframe.layout.BaseFragment;
import app.photoframe.layout.CollageSlotFragment;

import typeface.FontAssets;

public class FramesSelectionActivity extends AppCompatActivity implements FontListAdapter.OnFontSelectedListener, StickerTextView.TouchEventListener, FrameListAdapter.ItemSelectListener, StickerView.TouchEventListener {

    /**
     * resId is the picture resource from the "int" extra; it is decoded for its size and also
     * loaded as the background. mainTab and position come from the same extras, and position picks
     * the collage layout in showFragmentForPosition.
     */
    int resId, tabPos,mainTab;
    /**
     * Each layout array holds one layout id; the matching showFragment method passes element 0 to
     * the fragment as its "layout" argument.
     */
    int[] layout1fIds = {LayoutIds.collage_1f};
    int[] layout2fIds = {LayoutIds.collage_2f};
    int[] layout3fIds = {LayoutIds.collage_3f};
    int[] layout4aIds = {LayoutIds.collage_4a};
    int[] layout4bIds = {LayoutIds.collage_4b};
    int[] layout4cIds = {LayoutIds.collage_4c};
    int[] layout4dIds = {LayoutIds.collage_4d};
    int[] layout4eIds = {LayoutIds.collage_4e};
    int[] layout4fIds = {LayoutIds.collage_4f};
    int[] layout4gIds = {LayoutIds.collage_4g};
    LinearLayout textTab, fontTab, bottomToolbar, shareLayout, stickerTab, backLayout, styleBar, alignBar;
    RelativeLayout toolPanel;
    int position;
    DisplayMetrics displayMetrics;
    ImageView backgroundImage, overlayImage;
    TextView fontLabel, textLabel,stickerLabel;
    AutoFitEditText textInput;
    /**
     * One TextInfo object is refilled on each apply and handed to the new or edited text sticker;
     * onOpen checks its text to decide whether to prefill the edit dialog.
     */
    TextInfo textInfo = null;
    private TextView menuLabel, titleLabel, sizeLabel;
    FontListAdapter fontAdapter;
    RecyclerView fontList;
    /**
     * These fields, with fontName, rotation, maxWidth and maxHeight, form the current text style:
     * applyText resets them to defaults, onTouchDown loads them from a touched text sticker, and
     * applyTextWithInfo writes them into the edited sticker. The color bar and font list also
     * update textColor and fontName.
     */
    int bgColor = 0;
    private String fontName;
    int shadowColor = Color.BLACK;
    int textColor = Color.BLACK;
    int textAlpha = 255;
    int bgDrawable = 0;
    int bgAlpha = 255;
    ColorSeekBar colorSeekBar;
    int shadowProgress = 5;
    private String currentTextValue;
    SeekBar opacitySeekBar;
    LinearLayoutManager fontLayoutManager, frameLayoutManager;
    SwitchCompat shadowSwitch;
    private Dialog textDialog;
    Bitmap photoBitmap;
    FrameListAdapter frameAdapter;
    RecyclerView frameList;
    /**
     * Overlay frames listed by the frame adapter; entry 0 is overlay_none, which onItemSelected
     * treats as clearing the overlay instead of drawing it.
     */
    private final int[] frameIds = new int[]{DrawableIds.overlay_none, DrawableIds.overlay_1, DrawableIds.overlay_2,
            DrawableIds.overlay_3, DrawableIds.overlay_4, DrawableIds.overlay_5, DrawableIds.overlay_6,
            DrawableIds.overlay_7, DrawableIds.overlay_8, DrawableIds.overlay_9, DrawableIds.overlay_10,
            DrawableIds.overlay_11, DrawableIds.overlay_12, DrawableIds.overlay_13, DrawableIds.overlay_14,
            DrawableIds.overlay_15, DrawableIds.overlay_16, DrawableIds.overlay_17, DrawableIds.overlay_18,
            DrawableIds.overlay_19, DrawableIds.overlay_20};
    /**
     * The collage fragment placed last; the next showFragment call removes it by its tag, so it
     * must be updated after each placement.
     */
    private BaseFragment currentFragment;
    /**
     * Container and bitmap sizes are captured on the first layout pass in setupPhotoLayout;
     * frameWidth and frameHeight are derived from them and passed to every collage fragment.
     */
    private int containerHeight;
    private int containerWidth;
    private int bitmapHeight;
    private int bitmapWidth;
    private int frameHeight;
    private int frameWidth;
    /**
     * scale maps bitmap pixels to the fitted frame and transformMatrix holds the same scale as a
     * matrix; both are set in setupPhotoLayout.
     */
    private float scale;
    private Matrix transformMatrix;


    /**
     * Decodes a resource at a fixed sample size. On OutOfMemoryError it retries with 2 raised to
     * the current size, so the steps grow fast: 2, then 4, then 16, then 65536. Any other
     * exception is printed and null is returned, so callers get a null bitmap then.
     */
    public static Bitmap decodeSampledResource(Resources resources, int id, int inSampleSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            return BitmapFactory.decodeResource(resources, id, options);
        } catch (OutOfMemoryError e) {
            return decodeSampledResource(resources, id, (int) Math.pow(2.0d, inSampleSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Picks the largest power of two that keeps both halved dimensions at least the requested
     * size. Example with reqWidth 480, reqHeight 800 and a 1500 by 2000 source: the halves are 750
     * and 1000; at 1 both pass, so it becomes 2; at 2 the height gives 500, below 800, so the
     * result is 2. A source already within the request returns 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, returns no bitmap and only fills
     * outWidth and outHeight; the second decodes pixels at the sample size computed from them. The
     * flag must be cleared before the second pass, or that pass would also return no bitmap.
     */
    public Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError e) {
            // Retries at twice the sample size, where decodeSampledResource keeps raising it.
            return decodeSampledResource(res, resId, options.inSampleSize * 2);

        }
    }

    private final String fontSample = "ABC";
    String title;
    /**
     * Taken during field initialization, before onCreate runs; canShowAds on it gates both the
     * banner and the interstitial.
     */
    MyApplication app = MyApplication.getInstance();
    View dimOverlay;
    /**
     * Size of a text sticker box in pixels; set to 200 by 100 dp in onCreate and applyText, and
     * replaced with a touched sticker's layout size in onTouchDown before an edit.
     */
    private int maxWidth, maxHeight;
    RelativeLayout optionsPanel, editPanel;
    FloatingActionButton backFab, closeFab, cancelFab;
    /**
     * Static, so it holds the canvas of whichever instance ran onCreate last; the static
     * shadow-switch handler reaches the stickers through it. Every sticker is its child, and the
     * apply methods treat the topmost child as the one being edited.
     */
    public static RelativeLayout canvasLayout;
    public RelativeLayout photoLayout;
    Animation fadeOutAnim, fadeInAnim;

    /**
     * Adds a new text sticker from the dialog text with default style, or updates the topmost
     * sticker when editingExisting is set, then switches the screen to the text edit panel. Empty
     * input only shows a toast and leaves the dialog open.
     */
    public void applyText() {
        if (textInput.getText().toString().equals("")) {
            Toast.makeText(FramesSelectionActivity.this, "Please enter text..", Toast.LENGTH_LONG).show();
        } else {
            editPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), AttrIds.slide_in_bottom));
            dimOverlay.setVisibility(View.VISIBLE);
            backFab.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            styleBar.setVisibility(View.VISIBLE);
            alignBar.setVisibility(View.VISIBLE);
            closeFab.setVisibility(View.GONE);
            closeFab.clearAnimation();
            cancelFab.setVisibility(View.GONE);
            cancelFab.clearAnimation();
            bottomToolbar.setVisibility(View.INVISIBLE);
            optionsPanel.setVisibility(View.GONE);
            // Text stickers keep their own touchEnabled value, applied to both touch and controls;
            // image stickers are locked while the edit panel is up.
            int childCount = canvasLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {

                View child = canvasLayout.getChildAt(i);
                if (child instanceof StickerTextView) {
                    StickerTextView stickerTextView = (StickerTextView) child;
                    if (stickerTextView.touchEnabled) {
                        stickerTextView.setTouchEnabled(true);
                        stickerTextView.setControlsEnabled(true);
                    } else {
                        stickerTextView.setTouchEnabled(false);
                        stickerTextView.setControlsEnabled(false);
                    }
                }
                if (child instanceof StickerView) {
                    StickerView stickerView = (StickerView) child;

                    stickerView.setTouchEnabled(false);
                    stickerView.setControlsEnabled(false);
                }
            }

            // Hides the keyboard through textInput's window token while its dialog is still
            // showing; the dialog is dismissed right after.
            hideKeyboard();
            textDialog.dismiss();

            shareLayout.setVisibility(View.GONE);
            clearSelectionBorders();
            // Style fields return to defaults for new text: no background color or drawable, black
            // shadow at level 5, full text and background alpha, and the text color parsed from
            // the hex string below.
            bgColor = 0;
            shadowColor = Color.BLACK;

            textColor = Color.parseColor("#03A9F4");
            textAlpha = 255;

            shadowProgress = 5;
            bgDrawable = 0;
            bgAlpha = 255;

            // Line breaks become spaces, so "Hi\nthere" is stored as "Hi there" on one line.
            currentTextValue = textInput.getText().toString().replace("\n", " ");
            // Places the 200 by 100 dp box centered horizontally with its bottom at the vertical
            // center. Example at density 3 on a 1080 by 1440 canvas: 100 dp is 300 px, so posX is
            // 540 - 300 = 240 (box spans 240 to 840) and posY is 720 - 300 = 420 (spans 420 to
            // 720).
            textInfo.setPosX(canvasLayout.getWidth() / 2 - DisplayUtils.dpToPx(FramesSelectionActivity.this, 100));
            textInfo.setPosY(canvasLayout.getHeight() / 2 - DisplayUtils.dpToPx(FramesSelectionActivity.this, 100));

            // Reset here because onTouchDown may have left these at a previously touched sticker's
            // size.
            maxWidth = DisplayUtils.dpToPx(FramesSelectionActivity.this, 200);
            maxHeight = DisplayUtils.dpToPx(FramesSelectionActivity.this, 100);
            textInfo.setWidth(maxWidth);
            textInfo.setHeight(maxHeight);
            textInfo.setText(currentTextValue);
            // New text always starts in fn1.ttf; the font list then changes it on the selected
            // sticker.
            textInfo.setFontName("fn1.ttf");
            textInfo.setTextColor(textColor);
            textInfo.setTextAlpha(textAlpha);
            textInfo.setShadowColor(shadowColor);
            textInfo.setShadowProgress(shadowProgress);
            textInfo.setBgColor(bgColor);
            textInfo.setBgDrawable(0);
            textInfo.setBgAlpha(bgAlpha);
            textInfo.setRotation(0.0f);

            textInfo.setExtraInfo("");
            // Set by editSelectedText; then the topmost canvas child is updated in place instead
            // of a sticker being added, and the flag is cleared so the next apply adds again.
            if (editingExisting) {
                ((StickerTextView) canvasLayout.getChildAt(canvasLayout.getChildCount() - 1)).setTextInfo(textInfo, false);
                ((StickerTextView) canvasLayout.getChildAt(canvasLayout.getChildCount() - 1)).setBorderVisibility(true);
                editingExisting = false;
            } else {
                // A new sticker goes on top of the canvas, gets a generated id, reports touches to
                // this activity, and shows its border, which marks it as selected for the font,
                // color and shadow controls.
                currentText = new StickerTextView(FramesSelectionActivity.this);
                canvasLayout.addView(currentText);
                currentText.setTextInfo(textInfo, false);
                currentText.setId(View.generateViewId());
                currentText.setOnTouchCallbackListener(FramesSelectionActivity.this);
                currentText.setBorderVisibility(true);

            }}

    }

    private StickerTextView currentText;
    private float screenWidth;
    private float screenHeight;

    /**
     * Applies edited text to the sticker being edited, keeping its position from copiedInfo and
     * taking the style loaded into the fields by onTouchDown. Unlike applyText it neither resets
     * the style nor plays the slide-in, and its sticker loop runs after the sticker is placed, so
     * that sticker is included.
     */
    public void applyTextWithInfo(String updatedText,TextInfo copiedInfo) {

        if (textInput.getText().toString().equals("")) {
            Toast.makeText(FramesSelectionActivity.this, "Please enter text..", Toast.LENGTH_LONG).show();
            // Cleared so that a cancel here leaves the next added text a new sticker.
            editingExisting = false;
        } else {

            dimOverlay.setVisibility(View.VISIBLE);
            backFab.setVisibility(View.VISIBLE);
            editPanel.setVisibility(View.VISIBLE);
            styleBar.setVisibility(View.VISIBLE);
            alignBar.setVisibility(View.VISIBLE);
            bottomToolbar.setVisibility(View.INVISIBLE);
            closeFab.setVisibility(View.GONE);
            closeFab.clearAnimation();
            cancelFab.setVisibility(View.GONE);
            cancelFab.clearAnimation();
            optionsPanel.setVisibility(View.GONE);
            hideKeyboard();
            textDialog.dismiss();

            shareLayout.setVisibility(View.GONE);
            clearSelectionBorders();

            // Only the position comes from copiedInfo; every other value comes from the activity's
            // style fields, so those must have been filled by onTouchDown for the edit to keep the
            // sticker's look.
            textInfo.setPosX(copiedInfo.getPosX());
            textInfo.setPosY(copiedInfo.getPosY());
            textInfo.setText(updatedText);
            textInfo.setFontName(fontName);
            textInfo.setWidth(maxWidth);
            textInfo.setHeight(maxHeight);
            textInfo.setTextColor(textColor);
            textInfo.setTextAlpha(textAlpha);
            textInfo.setShadowColor(shadowColor);
            textInfo.setShadowProgress(shadowProgress);
            textInfo.setBgColor(bgColor);
            textInfo.setBgDrawable(0);
            textInfo.setBgAlpha(bgAlpha);
            textInfo.setRotation(rotation);
            textInfo.setExtraInfo("");
            if (editingExisting) {
                ((StickerTextView) canvasLayout.getChildAt(canvasLayout.getChildCount() - 1)).setTextInfo(textInfo, false);
                ((StickerTextView) canvasLayout.getChildAt(canvasLayout.getChildCount() - 1)).setBorderVisibility(true);
                editingExisting = false;
            } else {
                currentText = new StickerTextView(FramesSelectionActivity.this);
                canvasLayout.addView(currentText);
                currentText.setTextInfo(textInfo, false);
                currentText.setId(View.generateViewId());
                currentText.setOnTouchCallbackListener(FramesSelectionActivity.this);
                currentText.setBorderVisibility(true);

            }
            // Text stickers get touch set to their own touchEnabled value with controls left as
            // they are; image stickers are locked.
            int childCount = canvasLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {

                View child = canvasLayout.getChildAt(i);
                if (child instanceof StickerTextView) {
                    StickerTextView stickerTextView = (StickerTextView) child;

                    stickerTextView.setTouchEnabled(stickerTextView.touchEnabled);
                }
                if (child instanceof StickerView) {
                    StickerView stickerView = (StickerView) child;

                    stickerView.setTouchEnabled(false);
                    stickerView.setControlsEnabled(false);
                }
            }

        }
    }

    /**
     * Uses textInput's window token, so a text dialog must have been built first.
     */
    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    /**
     * Places the two-slot collage fragment. Adds layout and size arguments to the launch extras,
     * adds the fragment to fragment_container (or replaces when isRefresh) under a tag, then
     * removes the previously shown fragment in a second transaction. Nothing happens when the
     * launch intent has no extras.
     */
    public void showFragment2f(boolean isRefresh) {

        FragmentManager fm = getFragmentManager();

        Bundle args = getIntent().getExtras();
        if (args != null) {
            CollageSlotFragment fragment = new CollageSlotFragment();

            Bundle b = args;
            b.putInt("layout", layout2fIds[0]);

            // Fragment tag used later to find this fragment for removal; position 3 gives "2f4".
            // The bundle entry named "key" below holds mainTab instead.
            String key = "2f" + (position + 1);
            b.putInt("key", mainTab);
            b.putInt("pos", position);
            // frameWidth and frameHeight stay zero until setupPhotoLayout's layout pass sets them,
            // so these methods must run after that pass to pass a real size.
            b.putInt("width", frameWidth);
            b.putInt("height", frameHeight);
            b.putInt("data", resId);

            fragment.setArguments(b);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            try {
                if (isRefresh) {

                    fragmentTransaction.replace(ViewIds.fragment_container, fragment, key);
                } else {

                    fragmentTransaction.add(ViewIds.fragment_container, fragment, key);
                }
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                // Committed in finally, so the transaction is committed even when add or replace
                // throws.
                fragmentTransaction.commit();
            }
            // On the first placement currentFragment is null and nothing is removed; later calls
            // remove the old fragment by its tag and pop the top back-stack entry, if there is
            // one.
            if (null != currentFragment) {

                String previousKey = currentFragment.getTag();
                currentFragment = null;

                FragmentTransaction fT = fm.beginTransaction();
                try {

                    Fragment previousFragment = fm.findFragmentByTag(previousKey);
                    if (previousFragment != null) {

                        fT.remove(previousFragment);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                } finally {

                    fT.commit();
                    fm.popBackStack();
                }
            }
            // Recorded only after the old fragment's removal was queued, because that step reads
            // the previous value.
            currentFragment = fragment;

            // Asks the runtime to collect garbage after the swap; the runtime may ignore the
            // request.
            System.gc();
        }
    }

    /**
     * Same steps as showFragment2f with the 4e layout; its tag uses the "4f" prefix, so position
     * 45 gives "4f46".
     */
    public void showFragment4e(boolean isRefresh) {

        FragmentManager fm = getFragmentManager();

        Bundle args = getIntent().getExtras();
        if (args != null) {

            CollageSlotFragment fragment = new CollageSlotFragment();
            Bundle b = args;
            b.putInt("layout", layout4eIds[0]);

            b.putInt("key", mainTab);
            b.putInt("pos", position);
            b.putInt("width", frameWidth);
            b.putInt("height", frameHeight);
            b.putInt("data", resId);

            String key = "4f" + (position + 1);

            fragment.setArguments(b);
            FragmentTransaction fT = fm.beginTransaction();
            try {

                if (isRefresh) {

                    fT.replace(ViewIds.fragment_container, fragment, key);
                } else {

                    fT.add(ViewIds.fragment_container, fragment, key);
                }
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                fT.commit();
            }
            if (null != currentFragment) {

                String previousKey = currentFragment.getTag();
                currentFragment = null;

                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                try {

                    Fragment previousFragment = fm.findFragmentByTag(previousKey);
                    if (previousFragment != null) {

                        fragmentTransaction.remove(previousFragment);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                } finally {

                    fragmentTransaction.commit();
                    fm.popBackStack();
                }
            }
            currentFragment = fragment;

            System.gc();
        }
    }

    /**
     * Same steps as showFragment2f with the 4b layout; the tag is "4f" plus position + 1, so
     * position 30 gives "4f31".
     */
    public void showFragment4b(boolean isRefresh) {

        FragmentManager fm = getFragmentManager();

        Bundle args = getIntent().getExtras();
        if (args != null) {

            CollageSlotFragment fragment = new CollageSlotFragment();
            Bundle b = args;
            b.putInt("layout", layout4bIds[0]);

            b.putInt("key", mainTab);
            b.putInt("pos", position);
            b.putInt("width", frameWidth);
            b.putInt("height", frameHeight);
            b.putInt("data", resId);

            String key = "4f" + (position + 1);

            fragment.setArguments(b);
            FragmentTransaction fT = fm.beginTransaction();
            try {

                if (isRefresh) {

                    fT.replace(ViewIds.fragment_container, fragment, key);
                } else {

                    fT.add(ViewIds.fragment_container, fragment, key);
                }
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                fT.commit();
            }
            if (null != currentFragment) {

                String previousKey = currentFragment.getTag();
                currentFragment = null;

                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                try {

                    Fragment previousFragment = fm.findFragmentByTag(previousKey);
                    if (previousFragment != null) {

                        fragmentTransaction.remove(previousFragment);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                } finally {

                    fragmentTransaction.commit();
                    fm.popBackStack();
                }
            }
            currentFragment = fragment;

            System.gc();
        }
    }

    /**
     * True when the active network is connected or still connecting, false when there is none;
     * onCreate uses it to decide whether to load the banner.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Sticker delete callback: when the edit panel is up it closes it and restores the bottom
     * toolbar and share button, as the first branch of onBackPressed does, re-enabling each
     * sticker from its own touchEnabled.
     */
    @Override
    public void onDelete() {
        if (editPanel.getVisibility() == View.VISIBLE) {
            editPanel.setVisibility(View.GONE);
            alignBar.setVisibility(View.GONE);
            backFab.setVisibility(View.GONE);
            backFab.clearAnimation();
            dimOverlay.setVisibility(View.GONE);

            bottomToolbar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), AttrIds.slide_in_bottom));
            bottomToolbar.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            int childCount = canvasLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {

                View child = canvasLayout.getChildAt(i);
                if (child instanceof StickerTextView) {
                    StickerTextView stickerTextView = (StickerTextView) child;
                    if (stickerTextView.touchEnabled) {
                        stickerTextView.setTouchEnabled(true);
                        stickerTextView.setControlsEnabled(true);
                    } else {
                        stickerTextView.setTouchEnabled(false);
                        stickerTextView.setControlsEnabled(false);
                    }
                }
                if (child instanceof StickerView) {
                    StickerView stickerView = (StickerView) child;

                    if (stickerView.touchEnabled) {
                        stickerView.setTouchEnabled(true);
                        stickerView.setControlsEnabled(true);
                    } else {

                        stickerView.setTouchEnabled(false);
                        stickerView.setControlsEnabled(false);
                    }
                }
            }

        }
    }

    @Override
    public void onEdit() {

    }


    /**
     * Applies the chosen font to each text sticker whose border is showing, which marks selection.
     * fontName changes only when such a sticker exists, so picking a font with nothing selected
     * changes no state.
     */
    @Override
    public void onFontSelected(int position) {


        int childCount = canvasLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {

            View child = canvasLayout.getChildAt(i);
            if (child instanceof StickerTextView) {
                StickerTextView stickerTextView = (StickerTextView) child;

                if (stickerTextView.getBorderVisibility()) {
                    fontName = FontAssets.fileNames[position];
                    stickerTextView.setTextFont(fontName);
                }
            }
        }

    }

    /**
     * Frame list callback. Only type 4, the type the frame adapter is built with, is handled:
     * entry 0 clears the overlay, and any other entry sets the drawable at the seek bar's current
     * alpha. Progress below 1 shows a warning toast first, but the frame is still applied.
     */
    @Override
    public void onItemSelected(int drawable, int type, int position) {
        shareLayout.setVisibility(View.GONE);
        if (type == 4) {
            if (opacitySeekBar.getProgress() < 1) {

                Toast toast = new Toast(FramesSelectionActivity.this);
                View toastLayout = LayoutInflater.from(FramesSelectionActivity.this).inflate(LayoutIds.custom_toast, null, false);
                TextView toastMessage = (TextView) toastLayout.findViewById(ViewIds.toast_text);
                toastMessage.setText(getResources().getString(StringIds.opacity_warning));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(toastLayout);
                toast.show();

            }

            if (position != 0) {
                overlayImage.setImageAlpha(opacitySeekBar.getProgress());
                overlayImage.setImageResource(drawable);
            } else {
                overlayImage.setImageResource(0);
            }

        }

    }

    /**
     * Shadow switch handler: checked sets shadow level 5 and unchecked sets 0 on each text sticker
     * whose border is showing.
     */
    private static void setTextShadowOnSelected(CompoundButton buttonView, boolean isChecked) {
        int i = 0;

        if (isChecked) {

            int childCount = canvasLayout.getChildCount();
            for (i = 0; i < childCount; i++) {

                View child = canvasLayout.getChildAt(i);
                if (child instanceof StickerTextView) {
                    StickerTextView stickerTextView = (StickerTextView) child;

                    if (stickerTextView.getBorderVisibility()) {
                        stickerTextView.setTextShadowProg(5);
                    }
                }
            }

        } else {

            int childCount = canvasLayout.getChildCount();
            for (i = 0; i < childCount; i++) {

                View child = canvasLayout.getChildAt(i);
                if (child instanceof StickerTextView) {
                    StickerTextView stickerTextView = (StickerTextView) child;

                    if (stickerTextView.getBorderVisibility()) {
                        stickerTextView.setTextShadowProg(0);
                    }
                }
            }
        }
    }

    /**
     * Edits the sticker with the dialog text; editingExisting is set first so applyTextWithInfo
     * updates that sticker instead of adding one.
     */
    private void editSelectedText() {
        editingExisting = true;
        // the text being edited is the topmost child of the canvas
        TextInfo copiedTextInfo = ((StickerTextView) canvasLayout.getChildAt(canvasLayout.getChildCount() - 1)).getTextInfo();


        clearSelectionBorders();
        currentTextValue = textInput.getText().toString().replace("\n", " ");


        applyTextWithInfo(currentTextValue,copiedTextInfo);

    }

    /**
     * Each tab fades its label with the shared fadeOutAnim and acts in the listener's
     * onAnimationEnd. Setting a listener replaces any earlier one on that animation, so the tab or
     * confirm button clicked last decides what the fade ends in.
     */
    private void onFontTabClicked(View v) {
        fontLabel.startAnimation(fadeOutAnim);
        textLabel.clearAnimation();

        fadeOutAnim.setAnimationListener(new FramesSelectionActivity.PanelRevealListener(FramesSelectionActivity.this));
    }

    /**
     * Returns false so overlay touches are not consumed by this listener.
     */
    private static boolean onOverlayTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Fades the sticker label; StickerLaunchListener then opens the sticker picker.
     */
    private void onStickerTabClicked(View v) {
        stickerLabel.startAnimation(fadeOutAnim);
        textLabel.clearAnimation();
        fontLabel.clearAnimation();
        fadeOutAnim.setAnimationListener(new FramesSelectionActivity.StickerLaunchListener(FramesSelectionActivity.this));
    }

    /**
     * Fades the text label; TextDialogListener then opens the add-text dialog.
     */
    private void onTextTabClicked(View v) {
        textLabel.startAnimation(fadeOutAnim);

        fontLabel.clearAnimation();
        fadeOutAnim.setAnimationListener(new FramesSelectionActivity.TextDialogListener(FramesSelectionActivity.this));
    }

    /**
     * The back, close and cancel buttons and the back layout all route to onBackPressed, so they
     * share its one-layer-at-a-time closing.
     */
    private void onBackFabClicked(View v) {
        onBackPressed();
    }

    private void onCloseFabClicked(View v) {
        onBackPressed();
    }

    private void onCancelFabClicked(View v) {
        onBackPressed();
    }

    private void onBackLayoutClicked(View v) {
        onBackPressed();
    }

    /**
     * Tapping the background deselects every sticker unless the text edit panel is open, which
     * keeps the edited sticker selected. Returns false so this listener does not consume the
     * touch.
     */
    private boolean onImageTouch(View v, MotionEvent event) {
        if (editPanel.getVisibility() != View.VISIBLE) {

            clearSelectionBorders();
        }


        return false;
    }

    private static boolean onToolPanelTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Media scan completion callback; it does nothing with the path or uri.
     */
    private static void onScanCompleted(String path, Uri uri) {

    }

    /**
     * Requests a new interstitial into the static SplashActivity.interstitialAd; on failure that
     * field is set to null, so the share flow falls back to sharing without an ad.
     */
    private void loadInterstitialAd() {
        SplashActivity.adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), getString(StringIds.interstitial_ad_unit_id), SplashActivity.adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                SplashActivity.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                SplashActivity.interstitialAd = interstitialAd;
            }
        });
    }

    /**
     * Reads the launch extras, binds views, sizes panels from the screen width, decodes the
     * picture to measure it, and wires every list, control and click handler. The collage fragment
     * is placed by setupPhotoLayout's layout callback, not directly here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_frames_selection);
        RelativeLayout adContainerView = findViewById(ViewIds.ad_layout);
        // The banner is loaded only when a network is up and ads are allowed; otherwise its
        // container is hidden.
        if (isNetworkAvailable() && app.canShowAds()) {
            loadBannerAd();
            adContainerView.setVisibility(View.VISIBLE);
        } else {
            adContainerView.setVisibility(View.GONE);
        }
        backgroundImage = findViewById(ViewIds.background_image);
        overlayImage = findViewById(ViewIds.overlay_image);
        fontTab = findViewById(ViewIds.font_tab);
        textTab = findViewById(ViewIds.text_tab);
        stickerTab = findViewById(ViewIds.sticker_tab);

        canvasLayout = findViewById(ViewIds.canvas_layout);
        photoLayout = findViewById(ViewIds.photo_layout);
        photoTitle = findViewById(ViewIds.photo_title);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        Intent intent = getIntent();
        resId = intent.getExtras().getInt("int");
        tabPos = intent.getExtras().getInt("tabPos");
        mainTab = intent.getExtras().getInt("mainTab");
        position = intent.getExtras().getInt("position");
        title = intent.getExtras().getString("title");

        dimOverlay = findViewById(ViewIds.dim_overlay);
        maxWidth = DisplayUtils.dpToPx(FramesSelectionActivity.this, 200);
        maxHeight = DisplayUtils.dpToPx(FramesSelectionActivity.this, 100);

        fadeInAnim = AnimationUtils.loadAnimation(this, AttrIds.fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(this, AttrIds.fade_out);

        textInfo = new TextInfo();

        frameList = findViewById(ViewIds.frame_list);
        fontList = findViewById(ViewIds.font_list);
        sizeLabel = findViewById(ViewIds.size_label);
        opacitySeekBar = findViewById(ViewIds.opacity_seekbar);
        editPanel = findViewById(ViewIds.edit_panel);
        bottomToolbar = findViewById(ViewIds.bottom_toolbar);
        styleBar = findViewById(ViewIds.style_bar);
        alignBar = findViewById(ViewIds.align_bar);
        toolPanel = findViewById(ViewIds.tool_panel);
        optionsPanel = findViewById(ViewIds.options_panel);
        fontLabel = findViewById(ViewIds.font_label);
        textLabel = findViewById(ViewIds.text_label);
        menuLabel = findViewById(ViewIds.menu_label);
        titleLabel = findViewById(ViewIds.title_label);
        stickerLabel = findViewById(ViewIds.sticker_label);
        backFab = findViewById(ViewIds.back_fab);
        closeFab = findViewById(ViewIds.close_fab);
        cancelFab = findViewById(ViewIds.cancel_fab);
        shareLayout = findViewById(ViewIds.share_layout);
        backLayout = findViewById(ViewIds.back_layout);
        fontLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fn10.ttf"));
        textLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fn10.ttf"));
        stickerLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fn10.ttf"));
        sizeLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fn10.ttf"));
        menuLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fn10.ttf"));
        titleLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fn10.ttf"));
        photoTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fn10.ttf"));

        displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        // Screen height left for stickers is the full height minus 104 dp; for example 2340 px at
        // density 3 gives 2340 - 312 = 2028.
        screenHeight = (float) (displayMetrics.heightPixels - DisplayUtils.dpToPx(FramesSelectionActivity.this, 104));

        // Panels are sized from the screen width: at 1080 px wide the edit panel is 360 high, the
        // bottom toolbar 180 and the options panel 308 (1080 / 3.5 = 308.57, truncated).
        editPanel.getLayoutParams().width = displayMetrics.widthPixels;
        editPanel.getLayoutParams().height = (int) ((float) displayMetrics.widthPixels / 3f);

        bottomToolbar.getLayoutParams().width = displayMetrics.widthPixels;
        bottomToolbar.getLayoutParams().height = (int) ((float) displayMetrics.widthPixels / 6f);


        optionsPanel.getLayoutParams().width = displayMetrics.widthPixels;
        optionsPanel.getLayoutParams().height = (int) ((float) displayMetrics.widthPixels / 3.5f);

        // Here the bitmap feeds setupPhotoLayout, which reads only its width and height; any
        // exception falls back to a plain decode at sample size 2.
        try {
            photoBitmap = decodeSampledBitmap(getResources(), resId, 480, 800);

        } catch (Exception e) {
            photoBitmap = decodeSampledResource(getResources(), resId, 2);
        }

        // The visible background is loaded by Glide from the same resource, separately from
        // photoBitmap.
        Glide.with(FramesSelectionActivity.this).load(resId).into(backgroundImage);
        setupPhotoLayout(photoBitmap, photoLayout);
        fontLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fontList.setLayoutManager(fontLayoutManager);
        // The first argument and fontSample are passed straight to the adapter.
        fontAdapter = new FontListAdapter(0, this, fontSample);
        fontList.setAdapter(fontAdapter);

        frameLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        frameList.setLayoutManager(frameLayoutManager);
        // Built with type 4, which onItemSelected checks before changing the overlay.
        frameAdapter = new FrameListAdapter(frameIds, this, 4);
        frameList.setAdapter(frameAdapter);

        shadowSwitch = findViewById(ViewIds.shadow_switch);
        // Checked before the listener is attached, so no shadow change runs at startup; it matches
        // the default shadow level 5.
        shadowSwitch.setChecked(true);
        shadowSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> setTextShadowOnSelected(buttonView, isChecked));
        colorSeekBar = findViewById(ViewIds.color_seekbar);
        colorSeekBar.setMaxPosition(100);
        colorSeekBar.setShowAlphaBar(true);
        colorSeekBar.setThumbHeight(30);
        // Start position 30, which the color callback skips, so the starting position changes no
        // text color.
        colorSeekBar.setColorBarPosition(30);
        colorSeekBar.setColorSeeds(ArrayIds.color_seeds);
        colorSeekBar.setOnColorChangeListener(
                new ColorSeekBar.OnColorChangeListener() {
                    @Override
                    public void onColorChanged(int colorBarPosition, int alphaBarPosition, int color) {
                        if (colorBarPosition != 30) {

                            int childCount = canvasLayout.getChildCount();
                            for (int i = 0; i < childCount; i++) {

                                View child = canvasLayout.getChildAt(i);
                                if (child instanceof StickerTextView) {
                                    StickerTextView stickerTextView = (StickerTextView) child;

                                    if (stickerTextView.getBorderVisibility()) {
                                        stickerTextView.setTextColor(color);
                                        // textColor follows the last color applied to a selected
                                        // sticker, and applyTextWithInfo writes it back on the
                                        // next edit.
                                        textColor = color;

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onStateChanged(boolean state) {

                    }

                }
        );
        // Set before the listener is attached, so startup does not touch the overlay. Progress
        // goes straight into setImageAlpha, whose range is 0 to 255, so 100 gives about 39 percent
        // opacity (100 / 255).
        opacitySeekBar.setProgress(100);
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                overlayImage.setImageAlpha(progress);
            }
        });
        fontTab.setOnClickListener(v -> onFontTabClicked(v));
        stickerTab.setOnClickListener(v -> onStickerTabClicked(v));
        textTab.setOnClickListener(v -> onTextTabClicked(v));
        backFab.setOnClickListener(v -> onBackFabClicked(v));
        closeFab.setOnClickListener(v -> onCloseFabClicked(v));
        cancelFab.setOnClickListener(v -> onCancelFabClicked(v));
        backLayout.setOnClickListener(v -> onBackLayoutClicked(v));
        // Share flow: deselect, maybe show an interstitial, then capture the photo layout, save it
        // and open PhotoShare with the saved path and "setwall" 1. With ads off or not due,
        // sharing happens at once; otherwise it happens in the ad callback once the ad is
        // dismissed or fails to show.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Borders are cleared first so the selection outline is not drawn into the
                    // captured image.
                    clearSelectionBorders();
                    if (app.canShowAds()) {
                        // The callback is attached before show, so dismissal or a show failure
                        // still leads to sharing. It is attached whenever an ad is loaded,
                        // including on taps where the ad is not shown.
                        if (SplashActivity.interstitialAd != null) {                            SplashActivity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The static ad is cleared once shown so the same ad object is not
                                // shown again; a new one is requested after it closes.
                                SplashActivity.interstitialAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Each shown or failed ad bumps interstitialShowCount and restarts timeoutTimer, then
                                // preloads the next ad.
                                SplashActivity.interstitialShowCount++;
                                SplashActivity.timeoutTimer.start();
                                loadInterstitialAd();
                                Bitmap imageBitmap = captureView(photoLayout);
                                Intent share = new Intent(getApplicationContext(), PhotoShare.class);
                                share.putExtra("path", saveBitmapToGallery(imageBitmap));
                                share.putExtra("setwall", 1);
                                startActivity(share);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                SplashActivity.interstitialShowCount++;
                                SplashActivity.timeoutTimer.start();
                                loadInterstitialAd();
                                Bitmap imageBitmap = captureView(photoLayout);
                                Intent share = new Intent(getApplicationContext(), PhotoShare.class);
                                share.putExtra("path", saveBitmapToGallery(imageBitmap));
                                share.putExtra("setwall", 1);
                                startActivity(share);
                            }
                        });
                        }
                        // show the ad either only the first time or only after the first time
                        if (!SplashActivity.timeoutReached && SplashActivity.interstitialShowCount == 0 || SplashActivity.timeoutReached && SplashActivity.interstitialShowCount > 0) {

                            // The ad is due when the timeout has not been reached and none was
                            // shown yet, or when the timeout has been reached and at least one was
                            // shown. Timeout reached with count 0, or not reached with count 1 or
                            // more, skips the ad. If it is due but not loaded, one is requested
                            // for next time and sharing goes ahead now.
                            if (SplashActivity.interstitialAd != null) {
                                SplashActivity.interstitialAd.show(FramesSelectionActivity.this);
                            } else {
                                loadInterstitialAd();
                                Bitmap imageBitmap = captureView(photoLayout);
                                Intent share = new Intent(getApplicationContext(), PhotoShare.class);
                                share.putExtra("path", saveBitmapToGallery(imageBitmap));
                                share.putExtra("setwall", 1);
                                startActivity(share);
                            }
                        } else {
                            Bitmap imageBitmap = captureView(photoLayout);
                            Intent share = new Intent(getApplicationContext(), PhotoShare.class);
                            share.putExtra("path", saveBitmapToGallery(imageBitmap));
                            share.putExtra("setwall", 1);
                            startActivity(share);
                        }
                    } else {

                        Bitmap imageBitmap = captureView(photoLayout);
                        Intent share = new Intent(getApplicationContext(), PhotoShare.class);
                        share.putExtra("path", saveBitmapToGallery(imageBitmap));
                        share.putExtra("setwall", 1);
                        startActivity(share);
                    }

                } catch (Exception e) {
                    // Any exception in capture, save or launch is printed, and the tap does
                    // nothing more.
                    e.printStackTrace();
                }
            }
        });
        backgroundImage.setOnTouchListener((v, event) -> onImageTouch(v, event));
        toolPanel.setOnTouchListener((v, event) -> onToolPanelTouch(v, event));
        overlayImage.setOnTouchListener((v, event) -> onOverlayTouch(v, event));
    }

    /**
     * Saves the bitmap as a JPEG at quality 90 in a "Family Frames" folder under the public
     * Pictures directory, asks the media scanner to index it, and returns its absolute path. If
     * writing throws, the exception is printed and the path is still returned.
     */
    private String saveBitmapToGallery(Bitmap imageBitmap) {

        File pictureFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dir =new File( pictureFileDir.getAbsolutePath()+"/Family Frames/");
        dir.mkdirs();
        // Names are random in 0 to 9999; a name already used is drawn again, so no earlier
        // picture is replaced.
        String fileName = "Image-" + new Random().nextInt(10000) + ".jpg";
        File outFile = new File(dir, fileName);
        while (outFile.exists()) {
            outFile = new File(dir, "Image-" + new Random().nextInt(10000) + ".jpg");
        }
        // try-with-resources closes the stream when the block ends, including when compress
        // throws.
        try (FileOutputStream fos = new FileOutputStream(outFile)) {

            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Scanning makes the new file visible to gallery apps; the completion callback does
        // nothing.
        MediaScannerConnection.scanFile(this, new String[]{outFile.toString()}, null, (path, uri) -> onScanCompleted(path, uri));
        return outFile.getAbsolutePath();
    }

    /**
     * Text sticker touch: deselects everything, then copies the sticker's style, size, rotation
     * and text into the activity fields. Those fields feed the edit dialog's prefill and
     * applyTextWithInfo, so they must be loaded before onOpen runs. Touching an image sticker only
     * deselects.
     */
    @Override
    public void onTouchDown(View view) {
        clearSelectionBorders();
        if (view instanceof StickerTextView) {
            StickerTextView stickerTextView = (StickerTextView) view;
            fontName = stickerTextView.getFontName();
            textColor = stickerTextView.getTextColor();
            shadowColor = stickerTextView.getTextShadowColor();
            shadowProgress = stickerTextView.getTextShadowProg();
            textAlpha = stickerTextView.getTextAlpha();
            bgDrawable = stickerTextView.getBgDrawable();
            bgAlpha = stickerTextView.getBgAlpha();
            rotation = stickerTextView.getRotation();
            maxWidth = stickerTextView.getLayoutWidth();
            maxHeight = stickerTextView.getLayoutHeight();
            bgColor = stickerTextView.getBgColor();
            currentTextValue = stickerTextView.getText();
        }
    }

    /**
     * Move, up, rotate and scale callbacks need no action here.
     */
    @Override
    public void onTouchMove(View view) {

    }

    @Override
    public void onTouchUp(View view) {

    }

    @Override
    public void onRotateDown(View view) {

    }

    @Override
    public void onRotateMove(View view) {

    }

    @Override
    public void onRotateUp(View view) {

    }

    @Override
    public void onScaleDown(View view) {

    }

    @Override
    public void onScaleUp(View view) {

    }

    @Override
    public void onScaleMove(View view) {

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's size; a null view gives null. A
     * 1080 by 1440 view takes 1080 × 1440 × 4 = 6,220,800 bytes. A zero width or height makes
     * createBitmap throw, which is caught, so null is returned then as well.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = null;
        if (view != null) {
            try {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        System.gc();
        return bitmap;
    }


    /**
     * Builds an anchored adaptive banner for the full screen width in dp. Example: 1080 px at
     * density 2.75 gives 392.7, truncated to 392.
     */
    public void loadBannerAd() {
        FrameLayout adContainerView = findViewById(ViewIds.banner_container);
        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(getString(StringIds.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Open callback from a text sticker: builds the edit dialog, prefills it with currentTextValue
     * when the shared TextInfo has text, and routes confirm or the Go key to editSelectedText.
     * Each call makes a new Dialog that replaces textDialog and textInput.
     */
    @Override
    public void onOpen(View view) {
        textDialog = new Dialog(this);
        textDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        textDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        textDialog.setContentView(LayoutIds.dialog_edit_text);
        // Not cancelable, so back and outside taps do not close it on their own; the key listener
        // below handles back itself.
        textDialog.setCancelable(false);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textDialog.getWindow().setGravity(Gravity.CENTER);

        textInput = textDialog.findViewById(ViewIds.text_input);
        // The caret is placed after the last character; with "Hello" it sits at index 5.
        if (!textInfo.getText().equals("")) {
            textInput.setText(currentTextValue);
            textInput.setSelection(currentTextValue.length());
        }

        textInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Go on the keyboard edits at once, without the confirm button's fade.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    editSelectedText();
                    return true;
                }

                return false;
            }
        });
        textInput.requestFocus();
        showKeyboard();


        textDialog.findViewById(ViewIds.confirm_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                textDialog.findViewById(ViewIds.confirm_button).startAnimation(fadeOutAnim);
                // The shared fadeOutAnim gets a new listener here, so the edit runs when the
                // button's fade ends.
                fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        editSelectedText();
                    }
                });
            }
        });
        textDialog.findViewById(ViewIds.cancel_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                textDialog.dismiss();
                hideKeyboard();
            }
        });
        textDialog.show();
        // Back closes the dialog through cancel only on a key-up that was not canceled, so one
        // press closes it once. Every key returns true, so the dialog treats each key event
        // reaching this listener as handled.
        textDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                        dialogInterface.cancel();
                    }
                    return true;
                }
                return true;
            }
        });
    }

    /**
     * Toggles the soft keyboard with the forced-show flag; called right after textInput takes
     * focus.
     */
    public void showKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    /**
     * Sticker picker result: request code 3 matches StickerLaunchListener's launch. Only an OK
     * result with data adds a sticker, decoded from the "sticker" resource id with opacity 255 and
     * color 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {

            int stickerId = data.getIntExtra("sticker", 0);

            Bitmap bmap = BitmapFactory.decodeResource(getResources(), stickerId);
            addStickerView("", "", bmap, 255, 0);

        }
    }

    /**
     * Adds an image sticker, deselecting others first so only it shows a border. The box is 140 by
     * 140 dp, and X and Y are both half the screen width minus 70 dp: at density 3 on a 1080 px
     * screen that is 540 - 210 = 330, spanning 330 to 750 on each axis.
     */
    private void addStickerView(String resourceName, String stickerPath, Bitmap bitmap, int opacity, int color) {
        clearSelectionBorders();
        ComponentInfo stickerInfo = new ComponentInfo();

        stickerInfo.setPosX(displayMetrics.widthPixels / 2 - DisplayUtils.dpToPx(FramesSelectionActivity.this, 70));
        stickerInfo.setPosY(displayMetrics.widthPixels / 2 - DisplayUtils.dpToPx(FramesSelectionActivity.this, 70));
        stickerInfo.setWidth(DisplayUtils.dpToPx(FramesSelectionActivity.this, 140));
        stickerInfo.setHeight(DisplayUtils.dpToPx(FramesSelectionActivity.this, 140));
        stickerInfo.setRotation(0.0f);
        stickerInfo.setResourceName(resourceName);
        stickerInfo.setBitmap(bitmap);
        stickerInfo.setColorType("colored");
        stickerInfo.setType("STICKER");
        stickerInfo.setOpacity(opacity);
        stickerInfo.setColor(color);
        stickerInfo.setStickerPath(stickerPath);
        stickerInfo.setCoordinates("0,0");
        StickerView sticker = new StickerView(FramesSelectionActivity.this);
        // Screen and container sizes are set before the component info; the container size is
        // photoLayout's measured size, which reads zero before its first layout.
        sticker.setScreenSize(screenWidth, screenHeight);
        sticker.setContainerSize(photoLayout.getWidth(), photoLayout.getHeight());
        sticker.setComponentInfo(stickerInfo);
        sticker.setId(View.generateViewId());
        canvasLayout.addView(sticker);
        sticker.setOnTouchCallbackListener(FramesSelectionActivity.this);
        sticker.setBorderVisibility(true);


    }


    /**
     * Hides the border on every text and image sticker; a shown border is what the font, color and
     * shadow controls treat as selection. Does nothing while canvasLayout is still null.
     */
    public void clearSelectionBorders() {
        if (canvasLayout != null) {
            int childCount = canvasLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = canvasLayout.getChildAt(i);
                if (child instanceof StickerTextView) {
                    ((StickerTextView) child).setBorderVisibility(false);
                }
                if (child instanceof StickerView) {
                    ((StickerView) child).setBorderVisibility(false);
                }
            }

        }
    }

    /**
     * Default shared preferences and an editor for them, opened in onCreate.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * True between editSelectedText and the next apply; it tells the apply methods to update the
     * topmost sticker instead of adding one.
     */
    private boolean editingExisting = false;

    /**
     * Runs when the text tab's fade ends: builds the add-text dialog, which applies through
     * applyText both from the Go key and after the confirm button's fade. It replaces textDialog
     * and textInput, which the apply and keyboard methods then use.
     */
    class TextDialogListener implements Animation.AnimationListener {
        final FramesSelectionActivity activity;

        TextDialogListener(FramesSelectionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            textDialog = new Dialog(FramesSelectionActivity.this);
            textDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            textDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            textDialog.setContentView(LayoutIds.dialog_add_text);
            textDialog.setCancelable(false);
            textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            textDialog.getWindow().setGravity(Gravity.CENTER);

            textInput = textDialog.findViewById(ViewIds.text_input);
            textInput.setOnEditorActionListener((v, actionId, event) -> {

                if (actionId == EditorInfo.IME_ACTION_GO) {
                    applyText();

                    return true;
                }

                return false;
            });
            textInput.requestFocus();
            showKeyboard();
            textDialog.findViewById(ViewIds.confirm_button).setOnClickListener(v -> onConfirmClicked(v));
            // Cancel closes the dialog without adding text.
            textDialog.findViewById(ViewIds.cancel_button).setOnClickListener(new FramesSelectionActivity.DialogDismissListener(TextDialogListener.this));
            textDialog.show();
            // Same back handling as the edit dialog: cancel on a clean key-up, with every key
            // reported as handled.
            textDialog.setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
        }

        /**
         * Confirm fades the button and applies the text through ApplyTextListener when the fade
         * ends.
         */
        private void onConfirmClicked(View v) {
            textDialog.findViewById(ViewIds.confirm_button).startAnimation(fadeOutAnim);
            fadeOutAnim.setAnimationListener(new ApplyTextListener(TextDialogListener.this));
        }

        private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    dialog.cancel();
                }
                return true;
            }
            return true;

        }
    }

    /**
     * Cancel button for the add-text dialog: dismisses it and hides the keyboard.
     */
    class DialogDismissListener implements View.OnClickListener {
        final FramesSelectionActivity.TextDialogListener listener;

        DialogDismissListener(FramesSelectionActivity.TextDialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            textDialog.dismiss();
            hideKeyboard();
        }
    }

    /**
     * Applies the text once the confirm button's fade ends.
     */
    class ApplyTextListener implements Animation.AnimationListener {
        final FramesSelectionActivity.TextDialogListener listener;

        ApplyTextListener(FramesSelectionActivity.TextDialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            applyText();
        }
    }

    /**
     * Runs when the font tab's fade ends: slides in the options panel and shows the close button,
     * while hiding the bottom toolbar, share button, edit panel and text bars.
     */
    class PanelRevealListener implements Animation.AnimationListener {
        final FramesSelectionActivity activity;

        PanelRevealListener(FramesSelectionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            optionsPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), AttrIds.slide_in_bottom));
            shareLayout.setVisibility(View.GONE);
            closeFab.setVisibility(View.VISIBLE);
            bottomToolbar.setVisibility(View.INVISIBLE);
            cancelFab.setVisibility(View.GONE);
            cancelFab.clearAnimation();
            editPanel.setVisibility(View.GONE);
            dimOverlay.setVisibility(View.GONE);
            optionsPanel.setVisibility(View.VISIBLE);
            styleBar.setVisibility(View.GONE);
            alignBar.setVisibility(View.GONE);
            // Every sticker loses touch and controls while the options panel is up; onBackPressed
            // restores them from each sticker's touchEnabled.
            int childCount = canvasLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {

                View child = canvasLayout.getChildAt(i);
                if (child instanceof StickerTextView) {
                    StickerTextView stickerTextView = (StickerTextView) child;

                    stickerTextView.setTouchEnabled(false);
                    stickerTextView.setControlsEnabled(false);
                }
                if (child instanceof StickerView) {
                    StickerView stickerView = (StickerView) child;

                    stickerView.setTouchEnabled(false);
                    stickerView.setControlsEnabled(false);
                }
            }
        }
    }

    /**
     * Runs when the sticker tab's fade ends: hides the panels and opens StickerActivity with
     * request code 3, handled in onActivityResult. Stickers keep touch according to their own
     * touchEnabled but lose their controls.
     */
    class StickerLaunchListener implements Animation.AnimationListener {

        final FramesSelectionActivity activity;

        StickerLaunchListener(FramesSelectionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            closeFab.setVisibility(View.GONE);
            closeFab.clearAnimation();
            cancelFab.setVisibility(View.GONE);
            cancelFab.clearAnimation();
            editPanel.setVisibility(View.GONE);
            dimOverlay.setVisibility(View.GONE);
            Intent intent = new Intent(FramesSelectionActivity.this, StickerActivity.class);
            startActivityForResult(intent, 3);
            styleBar.setVisibility(View.GONE);
            alignBar.setVisibility(View.GONE);
            optionsPanel.setVisibility(View.GONE);
            int childCount = canvasLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {

                View child = canvasLayout.getChildAt(i);
                if (child instanceof StickerTextView) {
                    StickerTextView stickerTextView = (StickerTextView) child;
                    if (stickerTextView.touchEnabled) {
                        stickerTextView.setTouchEnabled(true);
                        stickerTextView.setControlsEnabled(false);
                    } else {
                        stickerTextView.setTouchEnabled(false);
                        stickerTextView.setControlsEnabled(false);
                    }
                }
                if (child instanceof StickerView) {
                    StickerView stickerView = (StickerView) child;
                    if (stickerView.touchEnabled) {
                        stickerView.setTouchEnabled(true);
                        stickerView.setControlsEnabled(false);
                    } else {
                        stickerView.setTouchEnabled(false);
                        stickerView.setControlsEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Pulses the view between its current scale and 0.8 forever, 500 ms each way, reversing
     * direction each cycle.
     */
    public void setAnimation(View view) {
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0.8f),
                PropertyValuesHolder.ofFloat("scaleY", 0.8f));
        scaleDown.setDuration(500);
        scaleDown.setRepeatCount(ObjectAnimator.INFINITE);
        scaleDown.setRepeatMode(ObjectAnimator.REVERSE);

        scaleDown.start();
    }

    TextView photoTitle;
    /**
     * Rotation of the touched text sticker, loaded by onTouchDown and written back by
     * applyTextWithInfo.
     */
    float rotation = 0.0f;

    /**
     * Same steps as showFragment2f with the 4a layout; the tag is "4f" plus position + 1, so
     * position 14 gives "4f15".
     */
    public void showFragment4a(boolean isRefresh) {

        FragmentManager fm = getFragmentManager();

        Bundle args = getIntent().getExtras();
        if (args != null) {

            CollageSlotFragment fragment = new CollageSlotFragment();
            Bundle b = args;
            b.putInt("layout", layout4aIds[0]);

            b.putInt("key", mainTab);
            b.putInt("pos", position);
            b.putInt("width", frameWidth);
            b.putInt("height", frameHeight);
            b.putInt("data", resId);

            String key = "4f" + (position + 1);

            fragment.setArguments(b);
            FragmentTransaction fT = fm.beginTransaction();
            try {

                if (isRefresh) {

                    fT.replace(ViewIds.fragment_container, fragment, key);
                } else {

                    fT.add(ViewIds.fragment_container, fragment, key);
                }
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                fT.commit();
            }
            if (null != currentFragment) {

                String previousKey = currentFragment.getTag();
                currentFragment = null;

                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                try {

                    Fragment previousFragment = fm.findFragmentByTag(previousKey);
                    if (previousFragment != null) {

                        fragmentTransaction.remove(previousFragment);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                } finally {

                    fragmentTransaction.commit();
                    fm.popBackStack();
                }
            }
            currentFragment = fragment;

            System.gc();
        }
    }

    /**
     * Same steps as showFragment2f with the 4d layout; position 42 gives tag "4f43".
     */
    public void showFragment4d(boolean isRefresh) {

        FragmentManager fm = getFragmentManager();

        Bundle args = getIntent().getExtras();
        if (args != null) {

            CollageSlotFragment fragment = new CollageSlotFragment();
            Bundle b = args;
            b.putInt("layout", layout4dIds[0]);

            b.putInt("key", mainTab);
            b.putInt("pos", position);
            b.putInt("width", frameWidth);
            b.putInt("height", frameHeight);
            b.putInt("data", resId);

            String key = "4f" + (position + 1);

            fragment.setArguments(b);
            FragmentTransaction fT = fm.beginTransaction();
            try {

                if (isRefresh) {

                    fT.replace(ViewIds.fragment_container, fragment, key);
                } else {

                    fT.add(ViewIds.fragment_container, fragment, key);
                }
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                fT.commit();
            }
            if (null != currentFragment) {

                String previousKey = currentFragment.getTag();
                currentFragment = null;

                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                try {

                    Fragment previousFragment = fm.findFragmentByTag(previousKey);
                    if (previousFragment != null) {

                        fragmentTransaction.remove(previousFragment);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                } finally {

                    fragmentTransaction.commit();
                    fm.popBackStack();
                }
            }
            currentFragment = fragment;


            System.gc();
        }
    }

    /**
     * Same steps as showFragment2f with the 4c layout; position 35 gives tag "4f36".
     */
    public void showFragment4c(boolean isRefresh) {

        FragmentManager fm = getFragmentManager();

        Bundle args = getIntent().getExtras();
        if (args != null) {

            CollageSlotFragment fragment = new CollageSlotFragment();
            Bundle b = args;
            b.putInt("layout", layout4cIds[0]);

            b.putInt("key", mainTab);
            b.putInt("pos", position);
            b.putInt("width", frameWidth);
            b.putInt("height", frameHeight);
            b.putInt("data", resId);

            String key = "4f" + (position + 1);

            fragment.setArguments(b);
            FragmentTransaction fT = fm.beginTransaction();
            try {

                if (isRefresh) {

                    fT.replace(ViewIds.fragment_container, fragment, key);
                } else {

                    fT.add(ViewIds.fragment_container, fragment, key);
                }
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                fT.commit();
            }
            if (null != currentFragment) {

                String previousKey = currentFragment.getTag();
                currentFragment = null;

                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                try {

                    Fragment previousFragment = fm.findFragmentByTag(previousKey);
                    if (previousFragment != null) {

                        fragmentTransaction.remove(previousFragment);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                } finally {

                    fragmentTransaction.commit();
                    fm.popBackStack();
                }
            }
            currentFragment = fragment;

            System.gc();
        }
    }

    /**
     * Same steps as showFragment2f with the 4f layout; position 46 gives tag "4f47".
     */
    public void showFragment4f(boolean isRefresh) {

        FragmentManager fm = getFragmentManager();

        Bundle args = getIntent().getExtras();
        if (args != null) {

            CollageSlotFragment fragment = new CollageSlotFragment();
            Bundle b = args;
            b.putInt("layout", layout4fIds[0]);

            b.putInt("key", mainTab);
            b.putInt("pos", position);
            b.putInt("width", frameWidth);
            b.putInt("height", frameHeight);
            b.putInt("data", resId);

            String key = "4f" + (position + 1);

            fragment.setArguments(b);
            FragmentTransaction fT = fm.beginTransaction();
            try {

                if (isRefresh) {

                    fT.replace(ViewIds.fragment_container, fragment, key);
                } else {

                    fT.add(ViewIds.fragment_container, fragment, key);
                }
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                fT.commit();
            }
            if (null != currentFragment) {

                String previousKey = currentFragment.getTag();
                currentFragment = null;

                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                try {

                    Fragment previousFragment = fm.findFragmentByTag(previousKey);
                    if (previousFragment != null) {

                        fragmentTransaction.remove(previousFragment);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                } finally {

                    fragmentTransaction.commit();
                    fm.popBackStack();
                }
            }
            currentFragment = fragment;

            System.gc();
        }
    }

    /**
     * Same steps as showFragment2f with the 4g layout; position 48 gives tag "4f49".
     */
    public void showFragment4g(boolean isRefresh) {

        FragmentManager fm = getFragmentManager();

        Bundle args = getIntent().getExtras();
        if (args != null) {

            CollageSlotFragment fragment = new CollageSlotFragment();
            Bundle b = args;
            b.putInt("layout", layout4gIds[0]);

            b.putInt("key", mainTab);
            b.putInt("pos", position);
            b.putInt("width", frameWidth);
            b.putInt("height", frameHeight);
            b.putInt("data", resId);

            String key = "4f" + (position + 1);

            fragment.setArguments(b);
            FragmentTransaction fT = fm.beginTransaction();
            try {

                if (isRefresh) {

                    fT.replace(ViewIds.fragment_container, fragment, key);
                } else {

                    fT.add(ViewIds.fragment_container, fragment, key);
                }
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                fT.commit();
            }
            if (null != currentFragment) {

                String previousKey = currentFragment.getTag();
                currentFragment = null;

                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                try {

                    Fragment previousFragment = fm.findFragmentByTag(previousKey);
                    if (previousFragment != null) {

                        fragmentTransaction.remove(previousFragment);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                } finally {

                    fragmentTransaction.commit();
                    fm.popBackStack();
                }
            }
            currentFragment = fragment;

            System.gc();
        }
    }

    /**
     * Back closes one layer at a time: the text edit panel first, then the options panel, and only
     * with neither open does the activity's default back run. Both closing branches restore the
     * bottom toolbar and share button and re-enable each sticker from its own touchEnabled.
     */
    @Override
    public void onBackPressed() {
        if (editPanel.getVisibility() == View.VISIBLE) {
            editPanel.setVisibility(View.GONE);
            alignBar.setVisibility(View.GONE);
            backFab.setVisibility(View.GONE);
            backFab.clearAnimation();
            dimOverlay.setVisibility(View.GONE);

            bottomToolbar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), AttrIds.slide_in_bottom));
            bottomToolbar.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            int childCount = canvasLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {

                View child = canvasLayout.getChildAt(i);
                if (child instanceof StickerTextView) {
                    StickerTextView stickerTextView = (StickerTextView) child;
                    if (stickerTextView.touchEnabled) {
                        stickerTextView.setTouchEnabled(true);
                        stickerTextView.setControlsEnabled(true);
                    } else {
                        stickerTextView.setTouchEnabled(false);
                        stickerTextView.setControlsEnabled(false);
                    }
                }
                if (child instanceof StickerView) {
                    StickerView stickerView = (StickerView) child;

                    if (stickerView.touchEnabled) {
                        stickerView.setTouchEnabled(true);
                        stickerView.setControlsEnabled(true);
                    } else {

                        stickerView.setTouchEnabled(false);
                        stickerView.setControlsEnabled(false);
                    }
                }
            }
        } else if (optionsPanel.getVisibility() == View.VISIBLE) {
            optionsPanel.setVisibility(View.GONE);
            closeFab.setVisibility(View.GONE);
            closeFab.clearAnimation();
            cancelFab.setVisibility(View.GONE);
            cancelFab.clearAnimation();
            shareLayout.setVisibility(View.VISIBLE);
            bottomToolbar.setVisibility(View.VISIBLE);
            bottomToolbar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), AttrIds.slide_in_bottom));
            int childCount = canvasLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {

                View child = canvasLayout.getChildAt(i);
                if (child instanceof StickerTextView) {
                    StickerTextView stickerTextView = (StickerTextView) child;
                    if (stickerTextView.touchEnabled) {
                        stickerTextView.setTouchEnabled(true);
                        stickerTextView.setControlsEnabled(true);
                    } else {
                        stickerTextView.setTouchEnabled(false);
                        stickerTextView.setControlsEnabled(false);
                    }
                }
                if (child instanceof StickerView) {
                    StickerView stickerView = (StickerView) child;
                    if (stickerView.touchEnabled) {
                        stickerView.setTouchEnabled(true);
                        stickerView.setControlsEnabled(true);
                    } else {
                        stickerView.setTouchEnabled(false);
                        stickerView.setControlsEnabled(false);
                    }
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Defers all sizing to a one-time global layout callback, since a view's width and height read
     * zero before layout; that callback also places the collage fragment, so placement waits until
     * the container has been laid out.
     */
    public void setupPhotoLayout(Bitmap bitmap, RelativeLayout container) {

        // fits the photo layout to the bitmap's aspect ratio once the container is measured
        container.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        containerWidth = container.getWidth();
                        containerHeight = container.getHeight();
                        bitmapWidth = bitmap.getWidth();
                        bitmapHeight = bitmap.getHeight();

                        // Removed at once so later layouts, including the one caused by the new
                        // layout params, do not run this again.
                        container.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        // A landscape bitmap fills the width: a 1080 wide container and an 800 by
                        // 600 bitmap give 1080 by 810.
                        if (bitmapWidth > bitmapHeight) {

                            frameWidth = containerWidth;

                            frameHeight = (frameWidth * bitmapHeight)
                                    / bitmapWidth;
                        } else if (bitmapWidth < bitmapHeight) {

                            // A portrait bitmap fills the height, falling back to the width if
                            // that is too wide: a 1080 by 1500 container with a 600 by 800 bitmap
                            // gives width 1125, over 1080, so the frame becomes 1080 by 1440.
                            frameWidth = (containerHeight * bitmapWidth)
                                    / bitmapHeight;

                            frameHeight = containerHeight;

                            if (frameWidth > containerWidth) {

                                frameWidth = containerWidth;
                                frameHeight = (frameWidth * bitmapHeight)
                                        / bitmapWidth;
                            }
                        } else {

                            // A square bitmap becomes a square with the container's width as its
                            // side.
                            frameHeight = frameWidth = containerWidth;
                        }
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(frameWidth, frameHeight);
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        params.addRule(RelativeLayout.BELOW, ViewIds.header_layout);
                        container.setLayoutParams(params);
                        // Example: a 1080 wide frame over an 800 wide bitmap gives scale 1.35.
                        scale = frameWidth / (float) bitmapWidth;

                        // setScale leaves the translation entries at zero, so the post-translate
                        // below shifts by zero and the matrix stays a pure scale.
                        transformMatrix = new Matrix();
                        transformMatrix.setScale(scale, scale);
                        float[] values = new float[9];
                        transformMatrix.getValues(values);
                        transformMatrix.postTranslate(-values[Matrix.MTRANS_X],
                                -values[Matrix.MTRANS_Y]);

                        // isRefresh is false, so the fragment is added rather than replaced;
                        // frameWidth and frameHeight are set by now for the fragment arguments.
                        showFragmentForPosition(false);
                        container.invalidate();
                    }
                });
    }

    /**
     * Maps the launch position to a layout. 0 to 4 use 2f, 5 to 13 use 3f, 14 to 27 use 4a, 28 to
     * 34 use 4b, 35 to 41 use 4c, 42 to 44 use 4d, 45 uses 4e, 46 and 47 use 4f, 48 uses 4g. Any
     * other position, including negatives and 49 or above, falls back to 1f.
     */
    public void showFragmentForPosition(boolean isRefresh) {
        // The branches test disjoint sets, so their order does not change which layout a position
        // gets.
        if (position == 14 || position == 15 || position == 16 || position == 17 || position == 18 || position == 19 || position == 20 || position == 21 || position == 22 ||  position == 23 || position == 24 || position == 25 || position == 26 || position == 27) {
            showFragment4a(isRefresh);
        } else if (position == 35 || position == 36 || position == 37 || position == 38 || position == 39 || position == 40 || position == 41) {
            showFragment4c(isRefresh);
        } else if (position == 42 || position == 43 || position == 44) {
            showFragment4d(isRefresh);
        } else if (position == 45) {
            showFragment4e(isRefresh);
        } else if (position == 5 || position == 6 || position == 7 || position == 8 || position == 9 || position == 10 || position == 11 || position == 12 || position == 13) {
            showFragment3f(isRefresh);
        } else if (position == 0 || position == 1 || position == 2 || position == 3 || position == 4) {
            showFragment2f(isRefresh);
        } else if (position == 28 || position == 29 || position == 30 || position == 31 || position == 32 || position == 33 || position == 34) {
            showFragment4b(isRefresh);
        } else if (position == 46 || position == 47) {
            showFragment4f(isRefresh);
        } else if (position == 48) {
            showFragment4g(isRefresh);
        } else {
            showFragment1f(isRefresh);


        }
    }

    /**
     * Same steps as showFragment2f with the 3f layout; position 5 gives tag "3f6".
     */
    public void showFragment3f(boolean isRefresh) {

        FragmentManager fManager = getFragmentManager();

        Bundle args = getIntent().getExtras();
        if (args != null) {

            CollageSlotFragment fragment = new CollageSlotFragment();
            Bundle b = args;

            b.putInt("layout", layout3fIds[0]);
            b.putInt("key", mainTab);
            b.putInt("pos", position);
            b.putInt("width", frameWidth);
            b.putInt("height", frameHeight);
            String key = "3f" + (position + 1);
            b.putInt("data", resId);
            fragment.setArguments(b);
            FragmentTransaction fTransaction = fManager.beginTransaction();
            try {

                if (isRefresh) {

                    fTransaction.replace(ViewIds.fragment_container, fragment, key);
                } else {

                    fTransaction.add(ViewIds.fragment_container, fragment, key);
                }
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                fTransaction.commit();
            }
            if (null != currentFragment) {

                String previousKey = currentFragment.getTag();
                currentFragment = null;
                FragmentTransaction fragmentTransaction = fManager.beginTransaction();
                try {

                    Fragment previousFragment = fManager
                            .findFragmentByTag(previousKey);
                    if (previousFragment != null) {

                        fragmentTransaction.remove(previousFragment);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    fragmentTransaction.commit();
                    fManager.popBackStack();
                }
            }
            currentFragment = fragment;

            System.gc();
        }
    }

    /**
     * Same steps as showFragment2f with the 1f layout, used for any position no other layout
     * claims; position 60 gives tag "1f61".
     */
    public void showFragment1f(boolean isRefresh) {

        FragmentManager fManager = getFragmentManager();

        Bundle args = getIntent().getExtras();
        if (args != null) {

            CollageSlotFragment fragment = new CollageSlotFragment();
            Bundle b = args;
            b.putInt("layout", layout1fIds[0]);

            b.putInt("key", mainTab);
            b.putInt("pos", position);
            b.putInt("width", frameWidth);
            b.putInt("height", frameHeight);
            b.putInt("data", resId);
            String key = "1f" + (position + 1);

            fragment.setArguments(b);
            FragmentTransaction fTransaction = fManager.beginTransaction();
            try {
                if (isRefresh) {

                    fTransaction.replace(ViewIds.fragment_container, fragment, key);
                } else {

                    fTransaction.add(ViewIds.fragment_container, fragment, key);
                }
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                fTransaction.commit();
            }
            if (null != currentFragment) {

                String previousKey = currentFragment.getTag();
                currentFragment = null;
                FragmentTransaction fTransaction1 = fManager.beginTransaction();
                try {

                    Fragment previousFragment = fManager
                            .findFragmentByTag(previousKey);
                    if (previousFragment != null) {

                        fTransaction1.remove(previousFragment);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                } finally {

                    fTransaction1.commit();
                    fManager.popBackStack();
                }
            }
            currentFragment = fragment;

            System.gc();
        }
    }
}
