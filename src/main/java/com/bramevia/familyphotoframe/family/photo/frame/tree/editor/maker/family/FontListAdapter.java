/*
 * Builds each row as a plain TextView in code and binds it to the font file at the same index in
 * FontAssets.fileNames, so the row count is that array's length. The adapter holds the selected
 * index. A tap updates it, redraws every row so only one stays highlighted, and then calls the
 * hosting Context's callback.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.DisplayUtils;
import typeface.FontAssets;

/**
 * The font list: each row shows the sample text in one font of FontAssets.fileNames. A tap marks
 * the row and reports its position to the context, which must implement OnFontSelectedListener.
 */
public class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final String sample;
    /**
     * Index into FontAssets.fileNames of the highlighted row; any value outside that range
     * highlights no row.
     */
    private int selected;

    public FontListAdapter(int selected, Context context, String sample) {
        this.selected = selected;
        this.context = context;
        this.sample = sample;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        int pad = DisplayUtils.dpToPx(context, 12);
        row.setPadding(pad, 0, pad, 0);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(20);
        // Each row is as wide as its text and as tall as the list.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(sample);
        // Loads from assets/fonts the font file at this row's index.
        row.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + FontAssets.fileNames[position]));
        row.setTextColor(position == selected ? Color.WHITE : Color.BLACK);
        row.setBackgroundColor(position == selected ? 0xFF03A9F4 : Color.TRANSPARENT);
        row.setOnClickListener(v -> {
            // Reads the holder's position at click time rather than the position it was bound
            // with. The cast below requires the Context to implement OnFontSelectedListener.
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
            ((OnFontSelectedListener) context).onFontSelected(selected);
        });
    }

    @Override
    public int getItemCount() {
        return FontAssets.fileNames.length;
    }

    public interface OnFontSelectedListener {
        void onFontSelected(int position);
    }
}
