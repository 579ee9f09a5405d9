/*
 * Shows an array of drawable resource IDs as cards, loading each image with Glide and sizing each
 * card from the screen width according to layoutMode. A tap in mode 1 reports the choice to the
 * hosting context at once. In any other mode the tap first plays the shared click animation, and
 * ItemAnimationListener then reports the choice, stores selectedPosition and refreshes the list
 * when the animation ends. The context passed in must implement ItemSelectListener, since both
 * paths cast it to that interface.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ads.AttrIds;
import app.ads.IntegerIds;
import app.ads.ViewIds;

public class FrameListAdapter extends RecyclerView.Adapter<FrameListAdapter.PhotoViewHolder> {
    private final int[] images;
    private final Context context;
    private final DisplayMetrics displayMetrics;
    private final Animation clickAnimation;
    private final int layoutMode;
    /**
     * Starts at 0, so in mode 4 the first item carries the selection mark before any tap.
     */
    private int selectedPosition = 0;

    public FrameListAdapter(int[] images, Context context, int layoutMode) {
        this.images = images;
        this.context = context;
        this.layoutMode = layoutMode;
        this.displayMetrics = context.getResources().getDisplayMetrics();

        clickAnimation = AnimationUtils.loadAnimation(context, AttrIds.attr2);
    }

    private void onItemClicked(int frameResID, int position, View v) {
        if (layoutMode == 1) {
            ((ItemSelectListener) context).onItemSelected(frameResID, layoutMode, position);
        } else {
            v.startAnimation(clickAnimation);
            // The adapter has only one Animation object, so setting the listener here replaces the
            // one from any earlier tap, and only the latest tap is reported.
            clickAnimation.setAnimationListener(new ItemAnimationListener(this, frameResID, position));
        }
    }

    /**
     * These package-level accessors let ItemAnimationListener read the context and mode and write
     * the private selection.
     */
    static Context getContext(FrameListAdapter adapter) {
        return adapter.context;
    }

    static int getLayoutMode(FrameListAdapter adapter) {
        return adapter.layoutMode;
    }

    static void setSelectedPosition(FrameListAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }

    public void bindImage(PhotoViewHolder holder, int position) {
        int resourceId = images[position];

        Glide.with(context).
                load(resourceId).
                into(holder.photoImage);

        // The description carries the row index so each row can be told apart by accessibility
        // services.
        holder.photoImage.setContentDescription("Image Selection " + position);

        // The lambda captures this binding's resource ID and position, so each rebind installs a
        // fresh listener with the current values.
        holder.photoImage.setOnClickListener(v -> onItemClicked(resourceId, position, v));

        // Only mode 4 touches selectedMark; in other modes it keeps whatever visibility the
        // inflated layout gives it.
        if (layoutMode == 4) {
            if (selectedPosition == position) {
                holder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                holder.selectedMark.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(IntegerIds.layout30, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        bindImage(holder, position);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    public interface ItemSelectListener {
        void onItemSelected(int resId, int layoutMode, int position);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        ImageView photoImage, selectedMark, selectedBadge, frameTop, frameBottom, frameLeft, frameRight, cornerTopLeft,
                cornerTopRight, cornerBottomLeft, cornerBottomRight;
        RelativeLayout container, cardContainer;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            photoImage = itemView.findViewById(ViewIds.view71);
            frameTop = itemView.findViewById(ViewIds.view132);
            frameBottom = itemView.findViewById(ViewIds.view134);
            frameLeft = itemView.findViewById(ViewIds.view136);
            frameRight = itemView.findViewById(ViewIds.view138);
            cornerTopLeft = itemView.findViewById(ViewIds.view140);
            cornerTopRight = itemView.findViewById(ViewIds.view142);
            cornerBottomLeft = itemView.findViewById(ViewIds.view144);
            cornerBottomRight = itemView.findViewById(ViewIds.view146);
            container = itemView.findViewById(ViewIds.view108);
            selectedMark = itemView.findViewById(ViewIds.view106);
            selectedBadge = itemView.findViewById(ViewIds.view114);
            cardContainer = itemView.findViewById(ViewIds.view129);
            card = itemView.findViewById(ViewIds.view34);

            // Card size depends on the layout mode and the screen width
            if (layoutMode == 1) {
                float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        5, context.getResources().getDisplayMetrics());
                // Mode 1 gives two columns of tall cards. On a 1080-pixel-wide screen at density
                // 3, 5 dp is 15 px, so the card is 1080/2-15 = 525 by 1080/1.2-15 = 885 pixels.
                RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams((int) (displayMetrics.widthPixels / 2 - px), (int) (displayMetrics.widthPixels / 1.2 - px));
                card.setLayoutParams(parms);
            } else if(layoutMode == 3){
                float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        4, context.getResources().getDisplayMetrics());
                // Mode 3 gives centred squares a third of the width: with 4 dp = 12 px on the same
                // screen, 1080/3-12 = 348 pixels.
                RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams((int) (displayMetrics.widthPixels / 3 - px), (int) (displayMetrics.widthPixels / 3 - px));
                parms.addRule(RelativeLayout.CENTER_IN_PARENT);
                card.setLayoutParams(parms);
                photoImage.setBackgroundColor(Color.TRANSPARENT);
            } else if (layoutMode == 4) {
                float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        8, context.getResources().getDisplayMetrics());
                // In mode 4, with 8 dp = 24 px, the card is 1080/6-24 = 156 wide by 1080/4-24 =
                // 246 tall.
                RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams((int) (displayMetrics.widthPixels / 6 - px), (int) (displayMetrics.widthPixels / 4 - px));
                card.setLayoutParams(parms);
            }else {
                float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        8, context.getResources().getDisplayMetrics());

                // Any other mode gives small squares: 1080/8-24 = 111 pixels on that screen.
                RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams((int) (displayMetrics.widthPixels / 8 - px), (int) (displayMetrics.widthPixels / 8 - px));
                card.setLayoutParams(parms);
            }
        }
    }
}
