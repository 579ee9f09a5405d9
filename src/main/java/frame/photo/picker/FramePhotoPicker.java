/*
 * Shows the device's photos grouped by MediaStore bucket, lets the user pick a set number of them
 * and hands the picks to FramesSelectionActivity. Construction queries every image once to build
 * one Bucket per display name, opens a default bucket in the grid, and wires up the bucket list,
 * the grid and the next button. A grid tap appends the image path to SelectedAdapter.items, up to
 * a required count derived from title and framePosition. Single-photo frames launch at once
 * through SelectTask; the others wait for the next button, whose click animation starts FrameTask.
 * Both tasks do their work in onPostExecute on the main thread, decoding the picks in pick order
 * into the static PreviewBitmaps slots and only then starting the next activity. The adapters read
 * the outer fields imagePaths, selectedIndex, loadThumbs and metrics directly, so a change to
 * those fields shows on the next bind.
 */
package frame.photo.picker;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.ads.AttrIds;
import app.ads.DrawableIds;
import app.ads.IntegerIds;
import app.ads.RawIds;
import app.ads.ViewIds;
import app.photoframe.layout.PreviewBitmaps;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.FramesSelectionActivity;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.custom_galry_multiple.GalleryActivity;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.hlistview.widget.HListView;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Holds the views, adapters and picking state for one gallery screen. The Context passed to the
 * constructor is cast to GalleryActivity, so the picker must be built from that activity; any
 * other context fails with a ClassCastException during construction.
 */
public class FramePhotoPicker {
    /**
     * Holds one Bucket per distinct bucket display name, in the order each name first appears in
     * the newest-first query. BucketAdapter is given this same list object, because loadBuckets
     * fills it before the adapter is built.
     */
    private ArrayList buckets;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions displayOptions;

    private final GridView gridView;
    private final TextView emptyText;
    private final LinearLayout container;
    private final GalleryActivity activity;
    private final HListView horizontalList;

    /**
     * Lets BucketAdapter.getView start a thumbnail load only while true. A bucket tap clears it,
     * and any scroll-state change or newly inflated row sets it again, so rows that are merely
     * rebound after a tap skip reloading their thumbnail.
     */
    private boolean  loadThumbs;
    /**
     * Stores the position of the highlighted bucket, or -1 when pickDefaultBucket found no bucket.
     * BucketAdapter compares each row position against it to choose the checked or unchecked mark,
     * so the mark follows this field rather than Bucket.selected.
     */
    private int selectedIndex;
    /**
     * title, intType, tabPosition, mainTab and framePosition are forwarded unchanged as extras to
     * FramesSelectionActivity. title and framePosition also decide how many photos must be picked
     * before the next screen opens.
     */
    private final String title;
    private final int intType;
    private final int tabPosition;
    private final int mainTab;
    private final int framePosition;

    /**
     * Only set to true, at the start of loadBuckets. Bucket taps are ignored while it is false.
     */
    private boolean bucketsLoaded;
    /**
     * Replaced each time loadBucket opens a bucket, so per-bucket toggle states start empty for
     * every bucket opened.
     */
    private ImageAdapter imageAdapter;
    private final BucketAdapter bucketAdapter;
    private final SelectedAdapter selectedAdapter;
    private final ListView bucketList;
    /**
     * Holds the paths of the open bucket's non-empty files, newest first. Grid positions index
     * straight into this list, which is why ImageAdapter.getCount, ImageAdapter.getView and
     * GridItemClickListener all read this field and not a copy of it.
     */
    private ArrayList imagePaths;
    private final LinearLayout frameContainer;

    private final ExifInterface exif = null;
    /**
     * Display metrics shared by the size calculations in the constructor, BucketAdapter and
     * ImageAdapter. The BucketAdapter constructor writes this field again with the metrics of its
     * own context.
     */
    private DisplayMetrics metrics = null;
    /**
     * Acts as the upper bound that SelectedAdapter.addItem enforces, independent of requiredCount;
     * a tap must pass both limits to be added.
     */
    private int maxSelection;
    /**
     * Recomputed from title and framePosition on every grid tap, starting from 1 before the first
     * tap.
     */
    private int requiredCount = 1;

    /**
     * Setup order matters here. emptyText, gridView and bucketList are looked up before
     * loadBuckets, because loadBuckets ends by opening the default bucket, which writes to the
     * grid and the empty label. The BucketAdapter is built after loadBuckets, because loadBuckets
     * creates the list that the adapter keeps.
     */
    public FramePhotoPicker(Context context, LinearLayout container, HListView horizontalList, LinearLayout parent, int maxSelection, String selectedTitle, int intType, int mainTab, int framePos, int tabPosition) {
        this.title = selectedTitle;
        this.intType = intType;
        this.tabPosition = tabPosition;
        this.mainTab = mainTab;
        this.framePosition = framePos;
        this.loadThumbs = true;
        this.maxSelection = maxSelection;
        this.container = container;
        this.horizontalList = horizontalList;
        this.activity = (GalleryActivity) context;
        this.imageLoader = ImageLoader.getInstance();
        this.bucketList = (ListView) container.findViewById(ViewIds.bucketList);
        this.metrics = context.getResources().getDisplayMetrics();
        // Converts 10 dp to pixels. For example, at a density of 2.0 this gives 20 px.
        float dpToPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        // Sets the bucket column width to a fraction of the screen width minus the dp margin. For
        // example, on a 1080 px wide screen at density 2.0 this is 1080 / 3.6 = 300, minus 20,
        // giving 280 px.
        this.bucketList.setLayoutParams(new LinearLayout.LayoutParams((int) (((double) this.metrics.widthPixels/3.6) - dpToPx), ViewGroup.LayoutParams.MATCH_PARENT));
        this.emptyText = (TextView) container.findViewById(ViewIds.emptyText);
        // Shows the platform gallery icon while each thumbnail loads and when it fails. It also
        // applies EXIF orientation and keeps decoded thumbnails in the memory cache for every list
        // and grid that uses these options.
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).considerExifParams(true).cacheInMemory(true).build();
        HListView hListView = (HListView) horizontalList.findViewById(ViewIds.selectedList);
        hListView.setHeaderDividersEnabled(true);
        hListView.setFooterDividersEnabled(true);
        // The strip of picked photos gets the same computed size as the bucket column width, here
        // used as its height. On a 1080 px screen that is 280 px tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (((double) this.metrics.widthPixels/3.6) - dpToPx));
        hListView.setLayoutParams(params);
        this.gridView = (GridView) container.findViewById(ViewIds.imageGrid);
        this.frameContainer = (LinearLayout) horizontalList.findViewById(ViewIds.frameContainer);
        // The next button is looked up in the parent layout, not in the picker container.
        final LinearLayout nextButton = (LinearLayout) parent.findViewById(ViewIds.nextButton);
        // Also selects and opens the default bucket, so the grid is filled before any adapter is
        // attached to the bucket list.
        loadBuckets();
        this.bucketAdapter = new BucketAdapter(this.container.getContext(), this.buckets);
        this.selectedAdapter = new SelectedAdapter(context, new ArrayList());
        hListView.setAdapter(selectedAdapter);
        this.bucketList.setAdapter(this.bucketAdapter);
        this.bucketList.setOnItemClickListener(new BucketItemClickListener());
        this.bucketList.setOnScrollListener(new BucketScrollListener());
        this.gridView.setOnItemClickListener(new GridItemClickListener(context));
        final Animation loadAnimation = AnimationUtils.loadAnimation(this.container.getContext(), AttrIds.buttonClick);
        // Every click starts the same Animation object and replaces its listener. FrameTask is
        // therefore started only when the click animation ends, and only once per finished
        // animation.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(loadAnimation);
                loadAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // FrameTask has an empty doInBackground, so its decoding and activity
                        // launch run in onPostExecute on the main thread.
                        new FrameTask().execute();
                    }
                });
            }
        });
    }

    /**
     * Delegates to SelectedAdapter.addItem, which enforces maxSelection and refreshes the selected
     * strip.
     */
    private void addToSelection(String path) {
        this.selectedAdapter.addItem(path);
    }

    /**
     * Keeps the path in column i only when File.length() is non-zero. length() also returns 0 for
     * a file that no longer exists, so stale MediaStore rows and empty files are left out of the
     * grid.
     */
    private void addPathIfExists(Cursor cursor, int i) {
        File file = new File(cursor.getString(i));
        if (file.length() != 0.0d) {
            this.imagePaths.add(cursor.getString(i));
        }
    }

    /**
     * Decodes the image at path into PreviewBitmaps slot photo1..photo12 (slot 0..11), scaled down
     * and rotated upright. Slots outside 0..11 are ignored. On an OutOfMemoryError or IOException
     * the stack trace is printed and the slot keeps whatever bitmap it held before.
     */
    private void decodeBitmapSlot(int slot, String path) {
        int sampleSize;
        Bitmap decoded;
        // Turns off density scaling and dithering and asks for full 32-bit ARGB_8888 pixels, so
        // the stored preview keeps the file's own colors at the sampled size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try {
            // This first pass reads only the image bounds into options.outWidth and
            // options.outHeight and allocates no pixels; the sample size is chosen from those
            // bounds.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(path), null, options);
            // Uses integer division of the longer side by 800. For example, a 4000x3000 photo
            // gives 5, so it decodes near 800x600, while a 1500 px long side gives 1 and is
            // decoded at full size.
            if (Math.max(options.outWidth, options.outHeight) > 800) {
                sampleSize = Math.max(options.outWidth, options.outHeight) / 800;
            } else {
                sampleSize = 1;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            // Reads the EXIF orientation tag from the file. Only the 90, 180 and 270 degree values
            // add a rotation; undefined, normal and mirrored values leave the identity matrix, so
            // those pictures are stored as decoded.
            ExifInterface exifInterface = new ExifInterface(path);
            Matrix matrix = new Matrix();
            int orientation = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270.0f);
            }
            // Each slot opens a second stream for the real decode with inSampleSize applied,
            // stores it, then replaces it with a rotated copy. The height read from the slot at
            // that moment is the freshly decoded bitmap's height, since it was assigned on the
            // line before.
            if (slot == 0) {
                decoded = BitmapFactory.decodeStream(new FileInputStream(path), null, options);
                PreviewBitmaps.photo1 = decoded;
                PreviewBitmaps.photo1 = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), PreviewBitmaps.photo1.getHeight(), matrix, true);
                return;
            } else if (slot == 1) {
                decoded = BitmapFactory.decodeStream(new FileInputStream(path), null, options);
                PreviewBitmaps.photo2 = decoded;
                PreviewBitmaps.photo2 = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), PreviewBitmaps.photo2.getHeight(), matrix, true);
                return;
            } else if (slot == 2) {
                decoded = BitmapFactory.decodeStream(new FileInputStream(path), null, options);
                PreviewBitmaps.photo3 = decoded;
                PreviewBitmaps.photo3 = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), PreviewBitmaps.photo3.getHeight(), matrix, true);
                return;
            } else if (slot == 3) {
                decoded = BitmapFactory.decodeStream(new FileInputStream(path), null, options);
                PreviewBitmaps.photo4 = decoded;
                PreviewBitmaps.photo4 = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), PreviewBitmaps.photo4.getHeight(), matrix, true);
                return;
            } else if (slot == 4) {
                decoded = BitmapFactory.decodeStream(new FileInputStream(path), null, options);
                PreviewBitmaps.photo5 = decoded;
                PreviewBitmaps.photo5 = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), PreviewBitmaps.photo5.getHeight(), matrix, true);
                return;
            } else if (slot == 5) {
                decoded = BitmapFactory.decodeStream(new FileInputStream(path), null, options);
                PreviewBitmaps.photo6 = decoded;
                PreviewBitmaps.photo6 = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), PreviewBitmaps.photo6.getHeight(), matrix, true);
                return;
            } else if (slot == 6) {
                decoded = BitmapFactory.decodeStream(new FileInputStream(path), null, options);
                PreviewBitmaps.photo7 = decoded;
                PreviewBitmaps.photo7 = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), PreviewBitmaps.photo7.getHeight(), matrix, true);
                return;
            } else if (slot == 7) {
                decoded = BitmapFactory.decodeStream(new FileInputStream(path), null, options);
                PreviewBitmaps.photo8 = decoded;
                PreviewBitmaps.photo8 = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), PreviewBitmaps.photo8.getHeight(), matrix, true);
                return;
            } else if (slot == 8) {
                decoded = BitmapFactory.decodeStream(new FileInputStream(path), null, options);
                PreviewBitmaps.photo9 = decoded;
                PreviewBitmaps.photo9 = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), PreviewBitmaps.photo9.getHeight(), matrix, true);
                return;
            } else if (slot == 9) {
                decoded = BitmapFactory.decodeStream(new FileInputStream(path), null, options);
                PreviewBitmaps.photo10 = decoded;
                PreviewBitmaps.photo10 = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), PreviewBitmaps.photo10.getHeight(), matrix, true);
                return;
            } else if (slot == 10) {
                decoded = BitmapFactory.decodeStream(new FileInputStream(path), null, options);
                PreviewBitmaps.photo11 = decoded;
                PreviewBitmaps.photo11 = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), PreviewBitmaps.photo11.getHeight(), matrix, true);
                return;
            } else if (slot == 11) {
                decoded = BitmapFactory.decodeStream(new FileInputStream(path), null, options);
                PreviewBitmaps.photo12 = decoded;
                PreviewBitmaps.photo12 = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), PreviewBitmaps.photo12.getHeight(), matrix, true);
                return;
            } else {
                return;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same pattern is used by every submitXImages method. Only an exact count of picked photos
     * decodes the slots in order and opens the next screen; any other count shows the message and
     * stops. The ready and message arguments are overwritten before they are read.
     */
    private void submitTwoImages(boolean ready, String message, Intent intent) {
        // Picks are decoded in the order they were added, so the first photo tapped fills slot 0
        // and the second fills slot 1.
        if (this.selectedAdapter.items.size() == 2) {
            ready = true;
            decodeBitmapSlot(0, (String) this.selectedAdapter.items.get(0));
            decodeBitmapSlot(1, (String) this.selectedAdapter.items.get(1));
            message = ready ? "" : "please select 2 images";
        } else {
            message = "please select 2 images";
        }
        // Reuses GalleryActivity's shared static custom toast and its text view. The toast is
        // centered with a 100 px downward offset, and white text is set before each show.
        if (!message.equals("")) {
            GalleryActivity.customToast.setDuration(Toast.LENGTH_SHORT);
            GalleryActivity.customToast.setGravity(Gravity.CENTER, 0, 100);
            GalleryActivity.toastText.setTextColor(Color.WHITE);
            GalleryActivity.toastText.setText(message);
            GalleryActivity.customToast.show();
        }
        if (ready) {
            // NEW_TASK lets the start succeed from a context that is not an activity. CLEAR_TOP
            // closes any activities above an existing FramesSelectionActivity in its task instead
            // of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.container.getContext().startActivity(intent);
        }
    }

    /**
     * Serves Family Frames position 45 and requires exactly eight picks, which fill slots 0
     * through 7 in pick order.
     */
    private void submitEightImages(boolean ready, String message, Intent intent) {
        if (this.selectedAdapter.items.size() == 8) {
            ready = true;
            decodeBitmapSlot(0, (String) this.selectedAdapter.items.get(0));
            decodeBitmapSlot(1, (String) this.selectedAdapter.items.get(1));
            decodeBitmapSlot(2, (String) this.selectedAdapter.items.get(2));
            decodeBitmapSlot(3, (String) this.selectedAdapter.items.get(3));
            decodeBitmapSlot(4, (String) this.selectedAdapter.items.get(4));
            decodeBitmapSlot(5, (String) this.selectedAdapter.items.get(5));
            decodeBitmapSlot(6, (String) this.selectedAdapter.items.get(6));
            decodeBitmapSlot(7, (String) this.selectedAdapter.items.get(7));
            message = ready ? "" : "please select 8 images";
        } else {
            message = "please select 8 images";
        }
        if (!message.equals("")) {
            GalleryActivity.customToast.setDuration(Toast.LENGTH_SHORT);
            GalleryActivity.customToast.setGravity(Gravity.CENTER, 0, 100);
            GalleryActivity.toastText.setTextColor(Color.WHITE);
            GalleryActivity.toastText.setText(message);
            GalleryActivity.customToast.show();
        }
        if (ready) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.container.getContext().startActivity(intent);
        }
    }

    /**
     * Chooses the bucket to open first. A bucket whose name equals "camera", ignoring case, ends
     * the scan at once; otherwise the bucket with the highest image count wins. Example: with
     * Screenshots (40), Download (12) and Camera (25), index 0 leads with 40, index 1 does not
     * beat it, and index 2 matches by name, so 2 is chosen. With no buckets the result is -1 and
     * no grid is loaded.
     */
    private void pickDefaultBucket() {
        int defaultIndex = -1;
        if (this.buckets != null) {
            int maxCount = 0;
            for (int i = 0; i < this.buckets.size(); i++) {
                try {
                    // a bucket named "camera" is taken at once, else the bucket with the most images
                    if (((Bucket) this.buckets.get(i)).getBucketName().equalsIgnoreCase("camera")) {
                        defaultIndex = i;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    defaultIndex = 0;
                }
                // countBucketImages returns -1 when its query fails, which never beats the
                // starting maximum of 0. A bucket that wins is queried twice, once for the test
                // and once to record its count.
                if (countBucketImages(((Bucket) this.buckets.get(i)).bucketId) > maxCount) {
                    maxCount = countBucketImages(((Bucket) this.buckets.get(i)).bucketId);
                    defaultIndex = i;
                }
            }
        }
        if (defaultIndex != -1 && this.bucketList != null) {
            ((Bucket) this.buckets.get(defaultIndex)).setSelected(true);
            loadBucket(((Bucket) this.buckets.get(defaultIndex)).bucketId);
            // Posting defers the scroll to the list's message queue. The constructor attaches the
            // bucket adapter only after this method returns, so a direct scroll here would run
            // against a list that has no adapter yet.
            this.bucketList.post(new ScrollToBucketRunnable(defaultIndex));
        }
        this.selectedIndex = defaultIndex;
    }

    /**
     * Carries the bucket position from pickDefaultBucket to the posted scroll.
     */
    class ScrollToBucketRunnable implements Runnable {
        private final int position;

        ScrollToBucketRunnable(int i) {
            this.position = i;
        }

        @Override
        public void run() {
            bucketList.smoothScrollToPosition(this.position);
        }
    }

    /**
     * Builds the bucket list from a single query over all external images, sorted newest first.
     * The HashSet keeps only the first row per display name, so each bucket's thumbnail is its
     * most recently modified image. Folders with different ids but the same display name collapse
     * into the first one seen, and its id is the one opened later.
     */
    private void loadBuckets() {
        this.bucketsLoaded = true;
        this.buckets = new ArrayList();
        Cursor query = this.container.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "bucket_display_name", "bucket_id"}, null, null, "date_modified DESC");
        HashSet hashSet = new HashSet();
        // Walks every row by position and looks up the column indexes again for each row. Rows
        // whose name is already in the set still build a Bucket that is then dropped.
        for (int i = 0; i < query.getCount(); i++) {
            Bucket bucket = new Bucket();
            query.moveToPosition(i);
            int dataColumn = query.getColumnIndex("_data");
            int nameColumn = query.getColumnIndex("bucket_display_name");
            int idColumn = query.getColumnIndex("bucket_id");
            String bucketName = query.getString(nameColumn);
            bucket.setBucketName(bucketName);
            bucket.setThumbnailPath(query.getString(dataColumn));
            bucket.bucketId = query.getString(idColumn);
            if (hashSet.add(bucketName)) {
                this.buckets.add(bucket);
            }
        }
        query.close();
        // Runs after the cursor is closed and the list is complete, so the default choice can
        // compare every bucket.
        pickDefaultBucket();
    }

    /**
     * Fills imagePaths from a bucket_id query, newest first, and attaches a fresh ImageAdapter.
     * The grid is made visible first and hidden again only when no file passed the size check, so
     * an empty bucket shows the empty label instead of a blank grid.
     */
    private void loadBucket(String bucketId) {
        Cursor query = this.container.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, "bucket_id=?", new String[]{bucketId}, "date_modified DESC");
        this.imagePaths = new ArrayList();
        for (int i = 0; i < query.getCount(); i++) {
            query.moveToPosition(i);
            addPathIfExists(query, query.getColumnIndex("_data"));
        }
        query.close();
        this.emptyText.setVisibility(View.GONE);
        this.gridView.setVisibility(View.VISIBLE);
        // A new adapter is built for every bucket opened, which discards the toggle states of the
        // previous bucket.
        this.imageAdapter = new ImageAdapter(this.container.getContext(), this.imagePaths);
        this.gridView.setAdapter(this.imageAdapter);
        if (this.imagePaths == null || this.imagePaths.size() <= 0) {
            this.emptyText.setVisibility(View.VISIBLE);
            this.gridView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Serves Family Frames positions 28 through 34 and requires exactly five picks, which fill
     * slots 0 through 4.
     */
    private void submitFiveImages(boolean ready, String message, Intent intent) {
        if (this.selectedAdapter.items.size() == 5) {
            ready = true;
            decodeBitmapSlot(0, (String) this.selectedAdapter.items.get(0));
            decodeBitmapSlot(1, (String) this.selectedAdapter.items.get(1));
            decodeBitmapSlot(2, (String) this.selectedAdapter.items.get(2));
            decodeBitmapSlot(3, (String) this.selectedAdapter.items.get(3));
            decodeBitmapSlot(4, (String) this.selectedAdapter.items.get(4));
            message = ready ? "" : "please select 5 images";
        } else {
            message = "please select 5 images";
        }
        if (!message.equals("")) {
            GalleryActivity.customToast.setDuration(Toast.LENGTH_SHORT);
            GalleryActivity.customToast.setGravity(Gravity.CENTER, 0, 100);
            GalleryActivity.toastText.setTextColor(Color.WHITE);
            GalleryActivity.toastText.setText(message);
            GalleryActivity.customToast.show();
        }
        if (ready) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.container.getContext().startActivity(intent);
        }
    }

    /**
     * Same deferred scroll as ScrollToBucketRunnable, used after a user tap rather than on
     * startup.
     */
    class ScrollToSelectedRunnable implements Runnable {
        private final int position;

        ScrollToSelectedRunnable(int i) {
            this.position = i;
        }

        @Override
        public void run() {
            bucketList.smoothScrollToPosition(this.position);
        }
    }

    /**
     * Returns the number of images in one bucket, or -1 when the query throws or yields no cursor.
     * The cursor is closed before returning in the success path.
     */
    private int countBucketImages(String bucketId) {
        Cursor cursor;
        try {
            cursor = this.container.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, "bucket_id=?", new String[]{bucketId}, "date_modified DESC");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            cursor = null;
        } catch (Exception e) {
            e.printStackTrace();
            cursor = null;
        }
        if (cursor == null) {
            return -1;
        }
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Serves Family Frames positions 14 through 27 and requires exactly four picks, which fill
     * slots 0 through 3.
     */
    private void submitFourImages(boolean ready, String message, Intent intent) {
        if (this.selectedAdapter.items.size() == 4) {
            ready = true;
            decodeBitmapSlot(0, (String) this.selectedAdapter.items.get(0));
            decodeBitmapSlot(1, (String) this.selectedAdapter.items.get(1));
            decodeBitmapSlot(2, (String) this.selectedAdapter.items.get(2));
            decodeBitmapSlot(3, (String) this.selectedAdapter.items.get(3));
            message = ready ? "" : "please select 4 images";
        } else {
            message = "please select 4 images";
        }
        if (!message.equals("")) {
            GalleryActivity.customToast.setDuration(Toast.LENGTH_SHORT);
            GalleryActivity.customToast.setGravity(Gravity.CENTER, 0, 100);
            GalleryActivity.toastText.setTextColor(Color.WHITE);
            GalleryActivity.toastText.setText(message);
            GalleryActivity.customToast.show();
        }
        if (ready) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.container.getContext().startActivity(intent);
        }
    }

    /**
     * Serves Family Frames positions 46 and 47 and requires exactly nine picks, which fill slots 0
     * through 8.
     */
    private void submitNineImages(boolean ready, String message, Intent intent) {
        if (this.selectedAdapter.items.size() == 9) {
            ready = true;
            decodeBitmapSlot(0, (String) this.selectedAdapter.items.get(0));
            decodeBitmapSlot(1, (String) this.selectedAdapter.items.get(1));
            decodeBitmapSlot(2, (String) this.selectedAdapter.items.get(2));
            decodeBitmapSlot(3, (String) this.selectedAdapter.items.get(3));
            decodeBitmapSlot(4, (String) this.selectedAdapter.items.get(4));
            decodeBitmapSlot(5, (String) this.selectedAdapter.items.get(5));
            decodeBitmapSlot(6, (String) this.selectedAdapter.items.get(6));
            decodeBitmapSlot(7, (String) this.selectedAdapter.items.get(7));
            decodeBitmapSlot(8, (String) this.selectedAdapter.items.get(8));
            message = ready ? "" : "please select 9 images";
        } else {
            message = "please select 9 images";
        }
        if (!message.equals("")) {
            GalleryActivity.customToast.setDuration(Toast.LENGTH_SHORT);
            GalleryActivity.customToast.setGravity(Gravity.CENTER, 0, 100);
            GalleryActivity.toastText.setTextColor(Color.WHITE);
            GalleryActivity.toastText.setText(message);
            GalleryActivity.customToast.show();
        }
        if (ready) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.container.getContext().startActivity(intent);
        }
    }

    /**
     * Any scroll-state change, whether touch scroll, fling or return to idle, turns thumbnail
     * loading back on for the bucket rows bound afterwards.
     */
    class BucketScrollListener implements AbsListView.OnScrollListener {
        BucketScrollListener() {
        }

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
            // Set regardless of which state the list entered.
            loadThumbs = true;
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /**
     * Clears every bucket flag, sets the one at i, and asks the list to redraw and scroll to it.
     * The redrawn rows read selectedIndex, which the caller sets before calling, so the checkmark
     * moves in the same redraw. When the list is non-empty, i must be a valid position.
     */
    private void markBucketSelected(int i) {
        if (this.buckets != null && this.buckets.size() > 0) {
            for (int j = 0; j < this.buckets.size(); j++) {
                ((Bucket) this.buckets.get(j)).setSelected(false);
            }
            ((Bucket) this.buckets.get(i)).setSelected(true);
            if (this.bucketAdapter != null) {
                this.bucketAdapter.notifyDataSetChanged();
                this.bucketList.post(new ScrollToSelectedRunnable(i));
            }
        }
    }

    /**
     * removeItemAt already refreshes the strip; the extra notify and the count update keep
     * GalleryActivity's counter equal to the number of remaining picks.
     */
    private void removeSelectedAt(int i) {
        this.selectedAdapter.removeItemAt(i);
        this.selectedAdapter.notifyDataSetChanged();
        this.activity.updateSelectionCount(this.selectedAdapter.getCount());
    }

    /**
     * Serves Family Frames positions 42 through 44 and requires exactly seven picks, which fill
     * slots 0 through 6.
     */
    private void submitSevenImages(boolean ready, String message, Intent intent) {
        if (this.selectedAdapter.items.size() == 7) {
            ready = true;
            decodeBitmapSlot(0, (String) this.selectedAdapter.items.get(0));
            decodeBitmapSlot(1, (String) this.selectedAdapter.items.get(1));
            decodeBitmapSlot(2, (String) this.selectedAdapter.items.get(2));
            decodeBitmapSlot(3, (String) this.selectedAdapter.items.get(3));
            decodeBitmapSlot(4, (String) this.selectedAdapter.items.get(4));
            decodeBitmapSlot(5, (String) this.selectedAdapter.items.get(5));
            decodeBitmapSlot(6, (String) this.selectedAdapter.items.get(6));
            message = ready ? "" : "please select 7 images";
        } else {
            message = "please select 7 images";
        }
        if (!message.equals("")) {
            GalleryActivity.customToast.setDuration(Toast.LENGTH_SHORT);
            GalleryActivity.customToast.setGravity(Gravity.CENTER, 0, 100);
            GalleryActivity.toastText.setTextColor(Color.WHITE);
            GalleryActivity.toastText.setText(message);
            GalleryActivity.customToast.show();
        }
        if (ready) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.container.getContext().startActivity(intent);
        }
    }

    /**
     * Serves Family Frames positions 35 through 41 and requires exactly six picks, which fill
     * slots 0 through 5.
     */
    private void submitSixImages(boolean ready, String message, Intent intent) {
        if (this.selectedAdapter.items.size() == 6) {
            ready = true;
            decodeBitmapSlot(0, (String) this.selectedAdapter.items.get(0));
            decodeBitmapSlot(1, (String) this.selectedAdapter.items.get(1));
            decodeBitmapSlot(2, (String) this.selectedAdapter.items.get(2));
            decodeBitmapSlot(3, (String) this.selectedAdapter.items.get(3));
            decodeBitmapSlot(4, (String) this.selectedAdapter.items.get(4));
            decodeBitmapSlot(5, (String) this.selectedAdapter.items.get(5));
            message = ready ? "" : "please select 6 images";
        } else {
            message = "please select 6 images";
        }
        if (!message.equals("")) {
            GalleryActivity.customToast.setDuration(Toast.LENGTH_SHORT);
            GalleryActivity.customToast.setGravity(Gravity.CENTER, 0, 100);
            GalleryActivity.toastText.setTextColor(Color.WHITE);
            GalleryActivity.toastText.setText(message);
            GalleryActivity.customToast.show();
        }
        if (ready) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.container.getContext().startActivity(intent);
        }
    }

    /**
     * Serves Family Frames positions 5 through 13 and requires exactly three picks, which fill
     * slots 0 through 2.
     */
    private void submitThreeImages(boolean ready, String message, Intent intent) {
        if (this.selectedAdapter.items.size() == 3) {
            ready = true;
            decodeBitmapSlot(0, (String) this.selectedAdapter.items.get(0));
            decodeBitmapSlot(1, (String) this.selectedAdapter.items.get(1));
            decodeBitmapSlot(2, (String) this.selectedAdapter.items.get(2));
            message = ready ? "" : "please select 3 images";
        } else {
            message = "please select 3 images";
        }
        if (!message.equals("")) {
            GalleryActivity.customToast.setDuration(Toast.LENGTH_SHORT);
            GalleryActivity.customToast.setGravity(Gravity.CENTER, 0, 100);
            GalleryActivity.toastText.setTextColor(Color.WHITE);
            GalleryActivity.toastText.setText(message);
            GalleryActivity.customToast.show();
        }
        if (ready) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.container.getContext().startActivity(intent);
        }
    }

    /**
     * Serves Family Frames position 48 and requires exactly twelve picks, filling all slots 0
     * through 11.
     */
    private void submitTwelveImages(boolean ready, String message, Intent intent) {
        if (this.selectedAdapter.items.size() == 12) {
            ready = true;
            decodeBitmapSlot(0, (String) this.selectedAdapter.items.get(0));
            decodeBitmapSlot(1, (String) this.selectedAdapter.items.get(1));
            decodeBitmapSlot(2, (String) this.selectedAdapter.items.get(2));
            decodeBitmapSlot(3, (String) this.selectedAdapter.items.get(3));
            decodeBitmapSlot(4, (String) this.selectedAdapter.items.get(4));
            decodeBitmapSlot(5, (String) this.selectedAdapter.items.get(5));
            decodeBitmapSlot(6, (String) this.selectedAdapter.items.get(6));
            decodeBitmapSlot(7, (String) this.selectedAdapter.items.get(7));
            decodeBitmapSlot(8, (String) this.selectedAdapter.items.get(8));
            decodeBitmapSlot(9, (String) this.selectedAdapter.items.get(9));
            decodeBitmapSlot(10, (String) this.selectedAdapter.items.get(10));
            decodeBitmapSlot(11, (String) this.selectedAdapter.items.get(11));
            message = ready ? "" : "please select 12 images";
        } else {
            message = "please select 12 images";
        }
        if (!message.equals("")) {
            GalleryActivity.customToast.setDuration(Toast.LENGTH_SHORT);
            GalleryActivity.customToast.setGravity(Gravity.CENTER, 0, 100);
            GalleryActivity.toastText.setTextColor(Color.WHITE);
            GalleryActivity.toastText.setText(message);
            GalleryActivity.customToast.show();
        }
        if (ready) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.container.getContext().startActivity(intent);
        }
    }

    /**
     * Removes every child view of the frame container found inside the horizontal list layout; it
     * does nothing when that container was not found.
     */
    public void clearFrameViews() {
        if (this.frameContainer != null) {
            this.frameContainer.removeAllViews();
        }
    }

    /**
     * Serves titles other than Family Frames and any Family Frames position outside the listed
     * groups. Unlike the other submit methods, ready stays at the caller's value when the count is
     * wrong, and FrameTask passes false.
     */
    public void submitOneImage(boolean ready, String unusedMessage, Intent intent) {
        String message;
        if (this.selectedAdapter.items.size() == 1) {
            decodeBitmapSlot(0, (String) this.selectedAdapter.items.get(0));
            message = "";
            ready = true;
        } else {
            message = "please select 1 images";
        }
        if (!message.equals("")) {
            GalleryActivity.customToast.setDuration(Toast.LENGTH_SHORT);
            GalleryActivity.customToast.setGravity(Gravity.CENTER, 0, 100);
            GalleryActivity.toastText.setTextColor(Color.WHITE);
            GalleryActivity.toastText.setText(message);
            GalleryActivity.customToast.show();
        }
        if (ready) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.container.getContext().startActivity(intent);
        }
    }

    /**
     * Handles a tap on a bucket row. selectedIndex is updated before the loaded check so the mark
     * follows the tap. loadThumbs is cleared last; the redraw requested by notifyDataSetChanged
     * happens on a later layout pass, so rebound rows skip restarting their thumbnail loads.
     */
    class BucketItemClickListener implements AdapterView.OnItemClickListener {
        BucketItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            selectedIndex = i;
            if (bucketsLoaded) {
                markBucketSelected(i);
                loadBucket(((Bucket) buckets.get(i)).bucketId);
                loadThumbs = false;
            }
        }
    }

    /**
     * Adds tapped grid images to the pick list. The context is kept to reach GalleryActivity's
     * counter after each accepted tap.
     */
    class GridItemClickListener implements AdapterView.OnItemClickListener {
        private final Context context;

        GridItemClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Incremented on every tap, including taps that are then rejected, where it is
            // overwritten with requiredCount for the toast text.
            GalleryActivity.imageIndex++;
            // the frame group and position decide how many photos the frame takes
            switch (title) {
                case "Family Frames":
                    // Family Frames positions map to counts as follows: 0-4 need 2, 5-13 need 3,
                    // 14-27 need 4, 28-34 need 5, 35-41 need 6, 42-44 need 7, 45 needs 8, 46-47
                    // need 9, 48 needs 12, and any other position needs 1. Example: position 40
                    // passes the first test, fails the second and gets 6. FrameTask uses the same
                    // groups to choose its submit method.
                    if (framePosition != 14 && framePosition != 15 && framePosition != 16 && framePosition != 17 && framePosition != 18 && framePosition != 19 && framePosition != 20 && framePosition != 21 && framePosition != 22 && framePosition != 23 && framePosition != 24 && framePosition != 25 && framePosition != 26 && framePosition != 27) {
                        if (framePosition != 35 && framePosition != 36 && framePosition != 37 && framePosition != 38 && framePosition != 39 && framePosition != 40 && framePosition != 41) {
                            if (framePosition != 42 && framePosition != 43 && framePosition != 44) {
                                if (framePosition != 45) {
                                    if (framePosition != 5 && framePosition != 6 && framePosition != 7 && framePosition != 8 && framePosition != 9 && framePosition != 10 && framePosition != 11 && framePosition != 12 && framePosition != 13) {
                                        if (framePosition != 0 && framePosition != 1 && framePosition != 2 && framePosition != 3 && framePosition != 4) {
                                            if (framePosition != 28 && framePosition != 29 && framePosition != 30 && framePosition != 31 && framePosition != 32 && framePosition != 33 && framePosition != 34) {
                                                if (framePosition != 46 && framePosition != 47) {
                                                    if (framePosition != 48) {
                                                        requiredCount = 1;
                                                    } else {
                                                        requiredCount = 12;
                                                    }
                                                } else {
                                                    requiredCount = 9;
                                                }
                                            } else {
                                                requiredCount = 5;
                                            }
                                        } else {
                                            requiredCount = 2;
                                        }
                                    } else {
                                        requiredCount = 3;
                                    }
                                } else {
                                    requiredCount = 8;
                                }
                            } else {
                                requiredCount = 7;
                            }
                        } else {
                            requiredCount = 6;
                        }
                    } else {
                        requiredCount = 4;
                    }
                    break;
                default:
                    requiredCount = 1;
                    break;
            }
            // A tap is accepted while fewer than requiredCount paths are picked. Example: with 3
            // required and 3 already picked, the tap is refused with a "Maximum 3 Photos" toast.
            // Nothing checks for an image already picked, so tapping the same image twice adds it
            // twice.
            if (selectedAdapter.items.size() <= requiredCount - 1) {
                addToSelection((String) imagePaths.get(i));
                ((GalleryActivity) this.context).updateSelectionCount(selectedAdapter.getCount());
            } else {
                GalleryActivity.imageIndex = requiredCount;
                GalleryActivity.customToast.setDuration(Toast.LENGTH_SHORT);
                GalleryActivity.customToast.setGravity(Gravity.CENTER, 0, 100);
                GalleryActivity.toastText.setTextColor(Color.WHITE);
                GalleryActivity.toastText.setText("Maximum " + GalleryActivity.imageIndex + " Photos can be selected");
                GalleryActivity.customToast.show();
            }
            // For one-photo frames the next screen opens right after the tap, without the next
            // button. When one photo is already picked, the extra tap is refused but SelectTask
            // still launches with the existing pick.
            if (requiredCount == 1) {
                new SelectTask().execute();
            }
        }
    }

    /**
     * Binds the bucket list. Its buckets field is the same list object the outer class filled, so
     * flag changes made through either reference are seen by both.
     */
    public class BucketAdapter extends BaseAdapter {
        ArrayList buckets;
        Context context;
        LayoutInflater inflater;

        public BucketAdapter(Context context, ArrayList buckets) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            new ArrayList();
            this.buckets = buckets;
            metrics = context.getResources().getDisplayMetrics();
        }

        @Override
        public Bucket getItem(int i) {
            return (Bucket) this.buckets.get(i);
        }

        @Override
        public int getCount() {
            return this.buckets.size();
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        /**
         * Inflates a row only when no view is recycled and marks thumbnails for loading in that
         * case. A recycled row reloads its thumbnail only when loadThumbs is true.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = this.inflater.inflate(IntegerIds.bucketItem, null);
                loadThumbs = true;
            }
            ImageView imageView = (ImageView) view.findViewById(ViewIds.thumbnail);
            ImageView selectionMark = (ImageView) view.findViewById(ViewIds.selectionMark);
            LinearLayout thumbnailFrame = (LinearLayout) view.findViewById(ViewIds.thumbnailFrame);
            // Makes the thumbnail frame square at a quarter of the screen width. For example, 1080
            // px gives a 270x270 frame.
            thumbnailFrame.getLayoutParams().width = (int) ((metrics.widthPixels * 0.25));
            thumbnailFrame.getLayoutParams().height =  (int) ((metrics.widthPixels * 0.25));
            TextView textView = (TextView) view.findViewById(ViewIds.bucketName);
            // Glide loads the checked or unchecked mark on every bind, based on selectedIndex, so
            // the mark is correct even on rows recycled from other positions.
            if (selectedIndex == i) {
                Glide.with(activity).load(RawIds.checkedMark).into(selectionMark);
            } else {
                Glide.with(activity).load(RawIds.uncheckedMark).into(selectionMark);
            }
            if (loadThumbs) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
                imageLoader.displayImage("file://" + ((Bucket) this.buckets.get(i)).thumbnailPath, imageView, displayOptions, new BucketImageListener());
            }
            textView.setText(((Bucket) this.buckets.get(i)).bucketName);
            return view;
        }

        class BucketImageListener extends SimpleImageLoadingListener {
            BucketImageListener() {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                super.onLoadingComplete(imageUri, view, bitmap);
            }
        }
    }

    /**
     * Holds the ordered list of picked paths. The submit methods and both tasks read items
     * directly, and their order is the order the preview slots are filled in.
     */
    public class SelectedAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList items;

        class SelectedImageListener extends SimpleImageLoadingListener {
            SelectedImageListener() {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                super.onLoadingComplete(imageUri, view, bitmap);
            }
        }

        public SelectedAdapter(Context context, ArrayList items) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            new ArrayList();
            this.items = items;
        }

        /**
         * Appends the path and redraws the strip while the list is below maxSelection. Otherwise
         * it shows a platform toast with a custom background and padding, and the path is not
         * added.
         */
        private void addItem(String path) {
            if (this.items.size() < FramePhotoPicker.this.maxSelection) {
                this.items.add(path);
                notifyDataSetChanged();
                return;
            }
            Toast makeText = Toast.makeText(this.context, "Maximum 2 photos can be selected.", Toast.LENGTH_SHORT);
            View view = makeText.getView();
            view.setPadding(30, 30, 30, 30);
            view.setBackgroundResource(DrawableIds.toastBackground);
            makeText.show();
        }

        /**
         * The only guard is that the list is not empty, so i must still be a valid index in the
         * list.
         */
        private void removeItemAt(int i) {
            if (this.items.size() > 0) {
                this.items.remove(i);
                notifyDataSetChanged();
            }
        }

        @Override
        public String getItem(int i) {
            return (String) this.items.get(i);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        /**
         * A new click listener carrying the current position is attached on every bind. After a
         * removal and redraw, each thumbnail therefore removes the item now at its own position.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = this.inflater.inflate(IntegerIds.selectedItem, null);
            }
            imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
            ImageView imageView = (ImageView) view.findViewById(ViewIds.selectedImage);
            imageLoader.displayImage("file://" + ((String) this.items.get(i)), imageView, displayOptions, new SelectedImageListener());
            view.setContentDescription("Gallery Items Selection " + i);
            view.setOnClickListener(new SelectedItemClickListener(i));
            return view;
        }

        /**
         * Tapping a picked thumbnail removes that pick and updates the activity's counter.
         */
        class SelectedItemClickListener implements View.OnClickListener {
            private final int position;

            SelectedItemClickListener(int i) {
                this.position = i;
            }

            @Override
            public void onClick(View view) {
                removeSelectedAt(this.position);
            }
        }
    }

    /**
     * Binds the image grid and tracks each cell's toggle by grid position in a SparseBooleanArray.
     * getCount and getView read the outer imagePaths, while getCheckedPaths reads the list given
     * at construction; loadBucket assigns both together, so they match for the adapter in use.
     */
    public class ImageAdapter extends BaseAdapter {
        CompoundButton.OnCheckedChangeListener checkListener = new CheckChangeListener();
        Context context;
        LayoutInflater inflater;
        ArrayList imagePaths;
        SparseBooleanArray mSparseBooleanArray;

        class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
            CheckChangeListener() {
            }

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The tag is the grid position stored in getView, so each toggle change is
                // recorded under the position of the image it now shows.
                ImageAdapter.this.mSparseBooleanArray.put(((Integer) compoundButton.getTag()).intValue(), isChecked);
                imageAdapter.getCheckedPaths().size();
            }
        }

        class ImageLoadListener extends SimpleImageLoadingListener {
            ImageLoadListener() {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                super.onLoadingComplete(imageUri, view, bitmap);
            }
        }

        public ImageAdapter(Context context, ArrayList imagePaths) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.mSparseBooleanArray = new SparseBooleanArray();
            new ArrayList();
            this.imagePaths = imagePaths;
        }

        /**
         * Returns the paths whose toggle is on, in grid order. Positions never toggled read as
         * false from the SparseBooleanArray, so an untouched grid yields an empty list.
         */
        public ArrayList getCheckedPaths() {
            ArrayList checkedPaths = new ArrayList();
            for (int i = 0; i < this.imagePaths.size(); i++) {
                if (this.mSparseBooleanArray.get(i)) {
                    checkedPaths.add((String) this.imagePaths.get(i));
                }
            }
            return checkedPaths;
        }

        @Override
        public int getCount() {
            return FramePhotoPicker.this.imagePaths.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = this.inflater.inflate(IntegerIds.imageItem, null);
            }
            ImageView imageView = (ImageView) view.findViewById(ViewIds.thumbnail);
            // Sizes each grid cell as a square of screen width / 2.6 minus 15 dp. For example,
            // 1080 px at density 2.0 gives 415.38 - 30 = 385.38, truncated to 385 px.
            float dpToPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this.context.getResources().getDisplayMetrics());
            android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams((int) (((double) metrics.widthPixels) /2.6 -  dpToPx), (int) (((double) metrics.widthPixels) / 2.6 -  dpToPx));
            // The margins are raw pixels, not dp, so they are the same pixel count on every
            // density.
            layoutParams.setMargins(5, 5, 5, 5);
            imageView.setLayoutParams(layoutParams);
            ToggleButton toggleButton = (ToggleButton) view.findViewById(ViewIds.checkToggle);
            imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
            imageLoader.displayImage("file://" + ((String) FramePhotoPicker.this.imagePaths.get(i)), imageView, displayOptions, new ImageLoadListener());
            // The tag is set before setChecked. On a recycled cell, the listener attached earlier
            // may fire from setChecked; it then writes the new position's stored value back under
            // the new position, leaving the state unchanged.
            toggleButton.setTag(Integer.valueOf(i));
            toggleButton.setChecked(this.mSparseBooleanArray.get(i));
            toggleButton.setOnCheckedChangeListener(this.checkListener);
            return view;
        }
    }

    /**
     * A plain holder for one bucket row. The outer class reads bucketId and thumbnailPath directly
     * through inner-class access, and the row's checkmark is driven by selectedIndex rather than
     * by the selected flag.
     */
    public class Bucket {
        private String bucketId;
        private String bucketName;
        private String thumbnailPath;
        private boolean selected;

        public String getBucketName() {
            return this.bucketName;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }


    /**
     * Runs the multi-photo submit after the next button's animation. doInBackground does nothing,
     * so onPostExecute runs on the main thread right after and does all decoding and the launch
     * there.
     */
    public class FrameTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... voidArr) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Any exception from decoding, the toast or the activity start is swallowed, leaving
            // the user on this screen with whatever slots were already filled.
            try {
                if (selectedAdapter.items.size() > 0) {
                    if (selectedAdapter.items.size() == 0) {
                        Toast.makeText(container.getContext(), "please select the images", Toast.LENGTH_SHORT).show();
                    } else {
                        // Every picked-frame launch carries the same five extras; framePosition
                        // and title let the next screen identify the chosen frame.
                        Intent intent = new Intent(container.getContext(), FramesSelectionActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("int", intType);
                        intent.putExtra("tabPos", tabPosition);
                        intent.putExtra("mainTab", mainTab);
                        intent.putExtra("position", framePosition);
                        // Uses the same position groups as GridItemClickListener, so the exact
                        // count each submit method demands equals the most the grid accepts. For
                        // example, position 45 allows eight taps and submitEightImages launches
                        // only at exactly eight picks.
                        if (title.equals("Family Frames")) {
                            if (framePosition != 14 && framePosition != 15 && framePosition != 16 && framePosition != 17 && framePosition != 18 && framePosition != 19 && framePosition != 20 && framePosition != 21 && framePosition != 22 && framePosition != 23 && framePosition != 24 && framePosition != 25 && framePosition != 26 && framePosition != 27) {
                                if (framePosition != 35 && framePosition != 36 && framePosition != 37 && framePosition != 38 && framePosition != 39 && framePosition != 40 && framePosition != 41) {
                                    if (framePosition != 42 && framePosition != 43 && framePosition != 44) {
                                        if (framePosition == 45) {
                                            submitEightImages(false, null, intent);
                                        } else if (framePosition != 5 && framePosition != 6 && framePosition != 7 && framePosition != 8 && framePosition != 9 && framePosition != 10 && framePosition != 11 && framePosition != 12 && framePosition != 13) {
                                            if (framePosition == 0 || framePosition == 1 || framePosition == 2 || framePosition == 3 || framePosition == 4) {
                                                submitTwoImages(false, null, intent);
                                            } else if (framePosition != 28 && framePosition != 29 && framePosition != 30 && framePosition != 31 && framePosition != 32 && framePosition != 33 && framePosition != 34) {
                                                if (framePosition != 46 && framePosition != 47) {
                                                    if (framePosition == 48) {
                                                        submitTwelveImages(false, null, intent);
                                                    } else {
                                                        submitOneImage(false, null, intent);
                                                    }
                                                } else {
                                                    submitNineImages(false, null, intent);
                                                }
                                            } else {
                                                submitFiveImages(false, null, intent);
                                            }
                                        } else {
                                            submitThreeImages(false, null, intent);
                                        }
                                    } else {
                                        submitSevenImages(false, null, intent);
                                    }
                                } else {
                                    submitSixImages(false, null, intent);
                                }
                            } else {
                                submitFourImages(false, null, intent);
                            }
                        } else {
                            submitOneImage(false, null, intent);
                        }
                    }
                }
            } catch (Exception e) { }
        }
    }

    /**
     * Handles the one-photo path started from a grid tap. It repeats submitOneImage's steps inline
     * and also resets GalleryActivity.loadStatus when it launches.
     */
    public class SelectTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {}

        @Override
        protected Void doInBackground(Void... voidArr) { return null; }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (selectedAdapter.items.size() > 0) {
                    if (selectedAdapter.items.size() == 0) {
                        Toast.makeText(container.getContext(), "please select the images", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(container.getContext(), FramesSelectionActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("int", intType);
                        intent.putExtra("tabPos", tabPosition);
                        intent.putExtra("mainTab", mainTab);
                        intent.putExtra("position", framePosition);
                        // launch starts as true and is cleared only when the pick count is not
                        // exactly one, in which case the "please select 1 images" toast is shown
                        // instead of starting the next screen.
                        boolean launch = true;
                        String message = "please select 1 images";
                        if (selectedAdapter.items.size() == 1) {
                            decodeBitmapSlot(0, (String) selectedAdapter.items.get(0));
                            message = "";
                        } else {
                            launch = false;
                        }
                        if (!message.equals("")) {
                            GalleryActivity.customToast.setDuration(Toast.LENGTH_SHORT);
                            GalleryActivity.customToast.setGravity(Gravity.CENTER, 0, 100);
                            GalleryActivity.toastText.setTextColor(Color.WHITE);
                            GalleryActivity.toastText.setText(message);
                            GalleryActivity.customToast.show();
                        }
                        if (launch) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            container.getContext().startActivity(intent);
                            // loadStatus is set to -1 only after the launch has been requested.
                            GalleryActivity.loadStatus = -1;
                        }
                    }
                }
            } catch (Exception e) {}
        }
    }

}
