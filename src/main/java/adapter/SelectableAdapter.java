/*
 * Holds a set of selected integer keys for a RecyclerView adapter subclass: a key is present only
 * while selected, so a toggle adds or removes it and the count is the set's size.
 */
package adapter;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps which items are selected, keyed by whatever index the subclass passes (its image index).
 */
public abstract class SelectableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public boolean isSelected(int position) {
        return selectedItems.get(position, false);
    }

    // Only the state changes; callers redraw with refresh().
    public void toggleSelection(int position) {
        if (selectedItems.get(position, false))
            selectedItems.delete(position);
        else
            selectedItems.put(position, true);
    }

    public void clearSelection() {
        selectedItems.clear();
        // Unlike toggleSelection, clearing also redraws every row at once.
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>(selectedItems.size());
        // SparseBooleanArray keeps its keys in ascending order, so the list comes out sorted:
        // toggling 5 and then 2 gives [2, 5].
        for (int i = 0; i < selectedItems.size(); i++)
            positions.add(selectedItems.keyAt(i));
        return positions;
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
