/*
 * Swaps the photos of two slots when one is dropped on the other.
 */
package listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.DragEvent;
import android.view.View;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.touchview.TouchImageView;

/** A photo slot's drag listener: another slot dropped on it (the drag's local state) swaps photos with it. */
public class PhotoDragListener implements View.OnDragListener {
    private final TouchImageView slot;

    public PhotoDragListener(TouchImageView slot) {
        this.slot = slot;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // A drop on the slot the drag started from changes nothing.
        if (event.getAction() == DragEvent.ACTION_DROP && event.getLocalState() != slot) {
            TouchImageView from = (TouchImageView) event.getLocalState();
            // Read before from is changed, since the next line overwrites it; both slots must hold
            // BitmapDrawables for the casts.
            Bitmap photo = ((BitmapDrawable) from.getDrawable()).getBitmap();
            from.setImageBitmap(((BitmapDrawable) slot.getDrawable()).getBitmap());
            slot.setImageBitmap(photo);
        }
        // True for every event, drag start included, so this view keeps receiving events up to the
        // drop.
        return true;
    }
}
