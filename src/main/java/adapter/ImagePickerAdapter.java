/*
 * Fills each row of an image-and-name picker list from two parallel inputs, the entries given to
 * ArrayAdapter and imageIds, read at the same position, so imageIds needs at least as many items
 * as entries.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import app.ads.ViewIds;

/**
 * Rows of an image list preference's dialog: each entry's image and name, the selected one
 * checked (selected is -1 when none is).
 */
public class ImagePickerAdapter extends ArrayAdapter<CharSequence> {
    private final int layout;
    private final int[] imageIds;
    private final int selected;

    public ImagePickerAdapter(Context context, int layout, CharSequence[] entries, int[] imageIds, int selected) {
        super(context, layout, entries);
        this.layout = layout;
        this.imageIds = imageIds;
        this.selected = selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one; otherwise it inflates the layout
        // without attaching it, because the list attaches rows itself.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ((ImageView) row.findViewById(ViewIds.image)).setImageResource(imageIds[position]);
        CheckedTextView entry = row.findViewById(ViewIds.checkToggle);
        entry.setText(getItem(position));
        // Only the row at index selected is checked, so with -1 every row stays unchecked; a
        // reused row is reset here as well.
        entry.setChecked(position == selected);
        return row;
    }
}
