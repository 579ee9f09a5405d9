package app.photoframe.layout;

import android.app.Fragment;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.touchview.TouchImageView;

/** The editor's collage fragment base: the photo slots its layout carries. */
public class BaseFragment extends Fragment {
    /**
     * Numbered 1 to 12, matching PreviewBitmaps.photo1 to photo12.
     */
    protected TouchImageView photoSlot1, photoSlot2, photoSlot3, photoSlot4, photoSlot5, photoSlot6,
            photoSlot7, photoSlot8, photoSlot9, photoSlot10, photoSlot11, photoSlot12;
}
