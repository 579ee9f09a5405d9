/*
 * Lists the saved images from the public Pictures/Family Frames folder in a two-column grid,
 * newest first, and lets the user open, multi-select, delete or share them. onCreate fills the
 * static imagePaths through loadImages and then picks an adapter. It uses a
 * CreationsWithAdsAdapter fed by buildDisplayList only when the device is online, consent allows
 * ads and SplashActivity.nativeAds is not empty; otherwise it uses a plain CreationsAdapter. A
 * long press starts a contextual action mode: while it is open, taps toggle selection and the
 * subtitle tracks the count, and otherwise a tap opens ImageViewer with the tapped position.
 * sourceMode records which adapter is live, so ActionModeCallback reads the selection from the
 * right one.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.creations;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.SplashActivity;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.consentdialog.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.ads.DrawableIds;
import app.ads.IntegerIds;
import res.MenuIds;
import app.ads.ViewIds;

public class Creations extends AppCompatActivity {
    /**
     * Shared with ImageViewer, which indexes it by the position passed in the intent, so its order
     * must match the grid's. loadImages replaces it with a new list on each call.
     */
    public static ArrayList<String> imagePaths = new ArrayList();
    /**
     * The last directory listing, sorted by compareByModifiedDesc. It is assigned only when the
     * folder is a directory, and becomes null if that listing fails.
     */
    static File[] imageFiles;
    /**
     * Number of entries in SplashActivity.nativeAds, set only on the ad path. buildDisplayList
     * draws random indices below it, so it must be above zero there.
     */
    public int sourceCount = 0;
    /**
     * Content URIs for the most recent share action, rebuilt on every share.
     */
    ArrayList shareUris = new ArrayList();
    ImageView placeholderImage;
    TextView emptyText;
    /**
     * Either "online" or "offline", naming the adapter in use. It stays null when no images were
     * found, because no adapter is created then.
     */
    String sourceMode;
    Intent launchIntent;
    MyApplication app = MyApplication.getInstance();
    /**
     * Non-null only while the selection action mode is open; the click listeners branch on it.
     */
    private ActionMode actionMode;
    private CreationsWithAdsAdapter onlineAdapter;
    private CreationsAdapter offlineAdapter;
    private ActionModeCallback actionCallback = new ActionModeCallback();
    /**
     * Grid rows for the ad adapter: image indices with native ad entries inserted among them,
     * built by buildDisplayList.
     */
    private List displayItems = new ArrayList();
    /**
     * Runs parallel to displayItems, holding the image index for image rows and 0 for inserted ad
     * rows.
     */
    private List displayPositions = new ArrayList();

    /**
     * These static accessors let the anonymous listeners and ActionModeCallback read and write
     * this activity's private state through a Creations reference.
     */
    static ActionMode getActionMode(Creations creations) {
        return creations.actionMode;
    }

    static ActionModeCallback getActionCallback(Creations creations) {
        return creations.actionCallback;
    }

    static CreationsAdapter getOfflineAdapter(Creations creations) {
        return creations.offlineAdapter;
    }

    static CreationsWithAdsAdapter getOnlineAdapter(Creations creations) {
        return creations.onlineAdapter;
    }

    static void setActionMode(Creations creations, ActionMode actionMode) {
        creations.actionMode = actionMode;
    }

    static void toggleOfflineSelection(Creations creations, int i) {
        creations.toggleOfflineItem(i);
    }

    static void toggleOnlineSelection(Creations creations, int i) {
        creations.toggleOnlineItem(i);
    }

    /**
     * Appends every image index to both lists and then inserts ads, without clearing the lists
     * first, so it runs once per activity. The loop bound is re-read after each insert, so ads
     * land at display indices 2, 15, 28 and so on, and never after the last image. With three
     * images, [0,1,2] becomes [0,1,ad,2] and displayPositions becomes [0,1,0,2]; with two images
     * no ad is inserted.
     */
    private void buildDisplayList() {
        for (int i = 0; i < imagePaths.size(); i++) {
            displayItems.add(i);
            displayPositions.add(i, i);
        }

        // Every 13th slot (starting at index 2) gets a random entry from the splash list
        Random random = new Random();
        for (int i = 0; i < displayItems.size(); i++) {
            if (i % 13 == 2) {
                // nextInt needs sourceCount above zero, which the only caller checks before
                // calling.
                displayItems.add(i, SplashActivity.nativeAds.get(random.nextInt(sourceCount)));
                displayPositions.add(i, 0);
            }
        }
    }

    /**
     * Sorts newest first: a file modified at 200 compared with one at 100 gives -1, so the 200
     * file comes first. Equal times give 0, and the stable Arrays.sort keeps their listing order.
     */
    private static int compareByModifiedDesc(Object o, Object o1) {
        File file = (File) o;
        long lastModified = file.lastModified();
        File file1 = (File) o1;
        if (lastModified > file1.lastModified()) {
            return -1;
        }
        if (file.lastModified() < file1.lastModified()) {
            return 1;
        }
        return 0;
    }

    /**
     * Flips one item and then updates the action mode, so callers must have started the mode
     * first. At zero selected it finishes the mode, which runs onDestroyActionMode to clear the
     * selection and null actionMode. At one selected the subtitle is singular; above one it is
     * plural and the mode is invalidated. The adapter is refreshed in every branch so the checked
     * state is redrawn.
     */
    private void toggleOfflineItem(int i) {
        offlineAdapter.toggleSelection(i);
        int selectedCount = offlineAdapter.getSelectedCount();
        if (selectedCount == 0) {
            actionMode.finish();
            offlineAdapter.refresh();
        } else {
            if (selectedCount == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append(selectedCount);
                sb.append(" item selected");
                actionMode.setSubtitle(sb.toString());
                offlineAdapter.refresh();
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(selectedCount);
            sb.append(" items selected");
            actionMode.setSubtitle(sb.toString());
            actionMode.invalidate();
            offlineAdapter.refresh();
        }
    }

    /**
     * Same steps as toggleOfflineItem, applied to the ad adapter.
     */
    private void toggleOnlineItem(int i) {
        onlineAdapter.toggleSelection(i);
        int selectedCount = onlineAdapter.getSelectedCount();
        if (selectedCount == 0) {
            actionMode.finish();
            onlineAdapter.refresh();
        } else {
            if (selectedCount == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append(selectedCount);
                sb.append(" item selected");
                actionMode.setSubtitle(sb.toString());
                onlineAdapter.refresh();
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(selectedCount);
            sb.append(" items selected");
            actionMode.setSubtitle(sb.toString());
            actionMode.invalidate();
            onlineAdapter.refresh();
        }
    }

    @Override
    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }

    /**
     * Builds imagePaths from the Family Frames folder under the public Pictures directory, sorted
     * newest first. Every entry the listing returns is added, with no filter on file type. A
     * missing folder leaves imagePaths empty.
     */
    public void loadImages() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Family Frames/");
        imagePaths = new ArrayList();
        // listFiles returns null when the directory can't be read; that is taken as no images.
        if (file.isDirectory() && (imageFiles = file.listFiles()) != null) {
            Arrays.sort(imageFiles, (o, o1) -> compareByModifiedDesc(o, o1));
            for (File imageFile : imageFiles) {
                StringBuilder sb = new StringBuilder();
                sb.append(imageFile.getAbsolutePath());
                sb.append("");
                imagePaths.add(sb.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(IntegerIds.activity_creations);
            launchIntent = getIntent();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Runs before the adapters are built, because they read imagePaths and its size.
            loadImages();
            placeholderImage = (ImageView) findViewById(ViewIds.empty_image);
            // The placeholder is a square one third of the screen width, for example 360 by 360 px
            // on a screen 1080 px wide.
            placeholderImage.getLayoutParams().width = displayMetrics.widthPixels / 3;
            placeholderImage.getLayoutParams().height = displayMetrics.widthPixels / 3;
            // Null when there is no active network; the check below treats that as offline.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("My Creations");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(DrawableIds.ic_back);
            toolbar.setTitleTextColor(Color.parseColor("#000000"));
            emptyText = (TextView) findViewById(ViewIds.empty_text);
            RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.recycler_view);
            // With no images, no adapter is set, sourceMode stays null, and only the empty
            // placeholder and text are shown.
            if (imagePaths.size() != 0) {
                emptyText.setVisibility(View.INVISIBLE);
                placeholderImage.setVisibility(View.GONE);
                // Uses the plain grid without ads when there is no connection or consent does not
                // allow ads.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting() || !app.canShowAds()) {
                    recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                    // A long press opens the action mode if needed and then toggles the item, so
                    // the first long press selects it. Returning true consumes the long press.
                    offlineAdapter = new CreationsAdapter(new CreationsAdapter.CreationViewHolder.OnCreationClickListener() {

                        @Override
                        public boolean onItemLongClick(int i) {
                            if (getActionMode(Creations.this) == null) {
                                setActionMode(Creations.this, startSupportActionMode(getActionCallback(Creations.this)));
                            }
                            toggleOfflineSelection(Creations.this, i);
                            return true;
                        }

                        @Override
                        public void onItemClick(int i) {
                            // While the action mode is open, a tap toggles selection instead of
                            // opening the viewer. The viewer looks the position up in
                            // Creations.imagePaths because "from" is "gallery".
                            if (getActionMode(Creations.this) != null) {
                                toggleOfflineSelection(Creations.this, i);
                                return;
                            }
                            Intent intent = new Intent(getApplicationContext(), ImageViewer.class);
                            intent.putExtra("position", i);
                            intent.putExtra("from", "gallery");
                            startActivity(intent);
                        }
                    }, this);
                    recyclerView.setAdapter(offlineAdapter);
                    sourceMode = "offline";
                } else {
                    // The ad grid needs at least one native ad entry to insert; with none it falls
                    // back to the plain grid below.
                    sourceCount = SplashActivity.nativeAds.size();
                    if (sourceCount > 0) {
                        buildDisplayList();
                        onlineAdapter = new CreationsWithAdsAdapter(new CreationsWithAdsAdapter.ImageViewHolder.OnImageClickListener() {

                            @Override
                            public boolean onItemLongClick(int i) {
                                if (getActionMode(Creations.this) == null) {
                                    setActionMode(Creations.this, startSupportActionMode(getActionCallback(Creations.this)));
                                }
                                toggleOnlineSelection(Creations.this, i);
                                return true;
                            }

                            @Override
                            public void onItemClick(int i) {
                                if (getActionMode(Creations.this) != null) {
                                    toggleOnlineSelection(Creations.this, i);
                                    return;
                                }
                                Intent intent = new Intent(getApplicationContext(), ImageViewer.class);
                                intent.putExtra("position", i);
                                intent.putExtra("from", "gallery");
                                startActivity(intent);
                            }
                        }, this, displayItems, displayPositions);
                        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
                        // In the two-column grid, view type 0 takes one column and view type 1
                        // spans both.
                        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int i) {
                                switch (getOnlineAdapter(Creations.this).getItemViewType(i)) {
                                    case 0:
                                        return 1;
                                    case 1:
                                        return 2;
                                    default:
                                        return -1;
                                }
                            }
                        });
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(onlineAdapter);
                        sourceMode = "online";
                    } else {
                        // Online but with no native ad entries: uses the same plain grid and
                        // listeners as the offline branch.
                        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                        offlineAdapter = new CreationsAdapter(new CreationsAdapter.CreationViewHolder.OnCreationClickListener() {
                            @Override
                            public boolean onItemLongClick(int i) {
                                if (getActionMode(Creations.this) == null) {
                                    setActionMode(Creations.this, startSupportActionMode(getActionCallback(Creations.this)));
                                }
                                toggleOfflineSelection(Creations.this, i);
                                return true;
                            }

                            @Override
                            public void onItemClick(int i) {
                                if (getActionMode(Creations.this) != null) {
                                    toggleOfflineSelection(Creations.this, i);
                                    return;
                                }
                                Intent intent = new Intent(getApplicationContext(), ImageViewer.class);
                                intent.putExtra("position", i);
                                intent.putExtra("from", "gallery");
                                startActivity(intent);
                            }
                        }, this);
                        recyclerView.setAdapter(offlineAdapter);
                        sourceMode = "offline";
                    }
                }
            } else {
                placeholderImage.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any setup failure is printed, and the activity stays open with whatever views were
            // already set up.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow behaves like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Drives the selection action mode. It sets the title and menu, clears the active adapter's
     * selection when the mode closes, and runs delete or share on the selected files.
     */
    private class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false to report that the menu was not changed when the mode is invalidated.
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.setTitle("Select Items");
            // Preset to one because the long press that starts the mode selects one item right
            // after.
            mode.setSubtitle("1 item selected");
            mode.getMenuInflater().inflate(MenuIds.menu_selection, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clears whichever adapter sourceMode names, then nulls actionMode so the next long
            // press starts a new mode.
            if (sourceMode.equals("online")) {
                getOnlineAdapter(Creations.this).clearSelection();
            } else {
                getOfflineAdapter(Creations.this).clearSelection();
            }
            setActionMode(Creations.this, null);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
            int itemId = menuItem.getItemId();
            // Holds file paths, not positions: each selected adapter position is looked up in
            // imagePaths.
            final List selectedPositions = new ArrayList();
            if (sourceMode.equals("online")) {
                for (int i = 0; i < getOnlineAdapter(Creations.this).getSelectedPositions().size(); i++) {
                    selectedPositions.add(imagePaths.get(((Integer) getOnlineAdapter(Creations.this).getSelectedPositions().get(i)).intValue()));
                }
            } else {
                for (int i = 0; i < getOfflineAdapter(Creations.this).getSelectedPositions().size(); i++) {
                    selectedPositions.add(imagePaths.get(((Integer) getOfflineAdapter(Creations.this).getSelectedPositions().get(i)).intValue()));
                }
            }
            final int size = selectedPositions.size();
            if (itemId == ViewIds.action_delete) {
                final Dialog dialog = new Dialog(Creations.this);
                dialog.setContentView(IntegerIds.popup_layout);
                // Not cancelable, so only the yes or no button closes it.
                dialog.setCancelable(false);
                TextView textView = (TextView) dialog.findViewById(ViewIds.dialog_text);
                // Uses singular wording for one image and otherwise states the count, as in "this
                // 3 images?".
                if (size == 1) {
                    textView.setText(Html.fromHtml("<font color='#000000'>Are you sure you want to delete this image?</font>"));
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("<font color='#000000'> Are you sure you want to delete this </font></font><font color='#000000'>");
                    sb.append(size);
                    sb.append("<font color='#000000'> images? </font>");
                    textView.setText(Html.fromHtml(sb.toString()));
                }
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.findViewById(ViewIds.yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                        for (int i = 0; i < selectedPositions.size(); i++) {
                            File file = new File((String) selectedPositions.get(i));
                            file.delete();
                            // Asks the media scanner to rescan each deleted path so that media
                            // listings drop it.
                            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File((String) selectedPositions.get(i)))));
                        }
                        // Relaunches Creations with CLEAR_TOP and finishes this instance, so the
                        // grid is rebuilt from the folder after deletion.
                        Intent intent = new Intent(getApplicationContext(), Creations.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        mode.finish();
                        finish();
                    }
                });
                dialog.findViewById(ViewIds.no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing no leaves the action mode and its selection open.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else if (itemId == ViewIds.action_share) {
                shareUris = new ArrayList();
                for (int i = 0; i < selectedPositions.size(); i++) {
                    // Builds FileProvider content URIs under the authority made of the package
                    // name plus ".fileprovider", which must match the provider declared for the
                    // app.
                    shareUris.add(FileProvider.getUriForFile(Creations.this, getPackageName() + ".fileprovider", new File((String) selectedPositions.get(i))));
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", shareUris);
                intent.setType("image/*");
                startActivity(Intent.createChooser(intent, "Share Designs to.."));
                // Closing the mode after the chooser starts clears the selection.
                mode.finish();
            }
            // Returns true for any item, so the click is always treated as handled.
            return true;
        }
    }

}
