package app.ads;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.R;

// Raw resource ids; each field is named after the id it holds, in hex.
public abstract class RawIds {
    public static int res_7f100000 = 2131755008;
    public static int res_7f100001 = 2131755009;
    public static int res_7f100002 = 2131755010;
    /**
     * 0x7f100009 is 2131755008 + 9 = 2131755017.
     */
    public static int res_7f100009 = 2131755017;
    public static int checkedMark = R.raw.checked_mark;
    public static int uncheckedMark = R.raw.unchecked_mark;
}
