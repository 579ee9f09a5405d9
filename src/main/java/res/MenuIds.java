/*
 * Exposes the menu_selection menu id through a static, non-final field.
 */
package res;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.R;

// Menu resource ids.
public abstract class MenuIds {
    public static int menu_selection = R.menu.menu_selection;
}
