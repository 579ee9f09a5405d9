/*
 * Shows each saved creation from the shared static list Creations.imagePaths as a square thumbnail
 * in a RecyclerView, labelled with the file's last-modified date. The constructor stores the
 * display metrics and resources in static fields. The view holder reads those fields to size its
 * tile, so an adapter must be constructed before any holder is built. Taps and long presses on a
 * thumbnail reach the listener with the adapter position. The selection highlight comes from the
 * inherited isSelected check.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.creations;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.ads.DrawableIds;
import app.ads.IntegerIds;
import app.ads.ViewIds;

import adapter.SelectableAdapter;

public class CreationsAdapter extends SelectableAdapter {
    public Context context;

    public static Resources resources;

    CreationViewHolder.OnCreationClickListener listener;
    public static DisplayMetrics displayMetrics;

    /**
     * Overwrites the static metrics and resources that every holder reads, so the most recently
     * constructed adapter's context wins.
     */
    public CreationsAdapter(CreationViewHolder.OnCreationClickListener listener, Context context) {
        this.context = context;
        this.listener = listener;
        displayMetrics = this.context.getResources().getDisplayMetrics();
        this.resources = this.context.getResources();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(IntegerIds.creationItem, parent, false);
        return new CreationViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreationViewHolder viewHolder = (CreationViewHolder) holder;
        // Glide loads the file asynchronously, while the label is built at once from the same
        // file's lastModified time: a file last touched on 5 March at 14:30 reads "Mar 5 02:30 PM"
        // in an English locale.
        Glide.with(this.context)
                .load(new File(Creations.imagePaths.get(position)))
                .into(viewHolder.imageView);
        Date parsedDate = new Date(new File(Creations.imagePaths.get(position)).lastModified());
        String month = (String) DateFormat.format("MMM",parsedDate);
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
        String formattedTime = format.format(parsedDate);
        viewHolder.textView.setText(month + " "+parsedDate.getDate()+" "+formattedTime);
        // Both branches set the background because holders are recycled; clearing it to 0 stops a
        // reused tile from keeping the previous item's highlight.
        if (isSelected(position)) {
            viewHolder.container.setBackgroundResource(DrawableIds.drawableSelected);
        } else {
            viewHolder.container.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the static list directly, so changes to that list appear only after
        // the adapter is notified.
        return Creations.imagePaths.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public static class CreationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {


        OnCreationClickListener listener;
        ImageView imageView;
        TextView textView;
        LinearLayout container;


        CreationViewHolder(View itemView, OnCreationClickListener listener) {
            super(itemView);
            imageView = itemView.findViewById(ViewIds.creationImage);
            textView = itemView.findViewById(ViewIds.creationDate);
            container = itemView.findViewById(ViewIds.creationContainer);
            if (container != null) {
                // Two square tiles per row, each 10dp narrower than half the screen
                int padding10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10,resources.getDisplayMetrics());
                ViewGroup.LayoutParams params = container.getLayoutParams();
                // Example: a screen 1080 px wide at density 3 gives padding10 = 30, so each tile
                // is 510 by 510 px.
                int width = displayMetrics.widthPixels;
                params.width = width / 2 - padding10;
                params.height = width / 2 - padding10;
                container.setLayoutParams(params);
            }

            this.listener = listener;

            // Only the image is wired for clicks, so taps on the date label or the container's
            // margin are not reported.
            imageView.setOnClickListener(this);
            imageView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the layout is
                // changing; the listener receives that value unchanged.
                listener.onItemClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                return listener.onItemLongClick(getAdapterPosition());
            }
            return false;
        }

        public interface OnCreationClickListener {

            void onItemClick(int position);
            boolean onItemLongClick(int position);
        }
    }

}
