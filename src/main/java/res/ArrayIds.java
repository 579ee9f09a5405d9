/*
 * Exposes the color_seeds array id through a static, non-final field.
 */
package res;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.R;

// Array resource ids.
public abstract class ArrayIds {
    public static int color_seeds = R.array.color_seeds;
}
