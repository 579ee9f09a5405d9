package app.ads;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.R;

// Resource ids; each field is named after the id it holds, in hex.
public abstract class LayoutIds {
    /**
     * 0x7f030004 is 2130903040 + 4 = 2130903044.
     */
    public static int res_7f030004 = 2130903044;
    public static int frame_photo_picker = R.layout.frame_photo_picker;
    public static int toast_layout = R.layout.toast_layout;
    public static int dialog_permission = R.layout.dialog_permission;
}
