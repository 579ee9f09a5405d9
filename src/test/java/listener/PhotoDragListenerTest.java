package listener;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.DragEvent;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.touchview.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class PhotoDragListenerTest {
    private static DragEvent event(int action, Object from) {
        return DragEventBuilder.newBuilder().setAction(action).setLocalState(from).build();
    }

    private static Bitmap photo(TouchImageView slot) {
        return ((BitmapDrawable) slot.getDrawable()).getBitmap();
    }

    @Test
    public void onlyADropOfAnotherSlotSwapsThePhotos() {
        TouchImageView a = new TouchImageView(RuntimeEnvironment.getApplication());
        TouchImageView b = new TouchImageView(RuntimeEnvironment.getApplication());
        Bitmap pa = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), pb = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
        a.setImageBitmap(pa);
        b.setImageBitmap(pb);
        PhotoDragListener onB = new PhotoDragListener(b);

        assertTrue(onB.onDrag(b, event(DragEvent.ACTION_DRAG_STARTED, a)));
        onB.onDrag(b, event(DragEvent.ACTION_DRAG_ENTERED, a));
        onB.onDrag(b, event(DragEvent.ACTION_DROP, b));
        assertSame(pa, photo(a));
        assertSame(pb, photo(b));

        assertTrue(onB.onDrag(b, event(DragEvent.ACTION_DROP, a)));
        assertSame(pb, photo(a));
        assertSame(pa, photo(b));
    }
}
