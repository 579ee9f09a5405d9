/*
 * Holds attribute-id arrays and index constants for reading styled attributes. Each literal int[]
 * lists its ids in ascending order, and each index field names a position within the array whose
 * hex name it shares, so a lookup pairs attrs_X with attrs_X_indexN. All fields are public, static
 * and non-final, and the arrays are shared mutable objects, so writing an element or reassigning a
 * field changes it for every caller.
 */
package app.ads;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.R;

// Attribute sets, each named after its first attribute id in hex, and the indices into them.
public abstract class StyleableIds {
    /**
     * Positions 8 through 27 of the 37-entry attrs_0101000e are named here; for example,
     * attrs_0101000e_index8 = 8 selects its ninth entry, 2130969056.
     */
    public static int attrs_0101000e_index8 = 8;
    public static int attrs_0101000e_index9 = 9;
    public static int attrs_0101000e_index10 = 10;
    public static int attrs_0101000e_index11 = 11;
    public static int attrs_0101000e_index12 = 12;
    public static int attrs_0101000e_index13 = 13;
    public static int attrs_0101000e_index14 = 14;
    public static int attrs_0101000e_index15 = 15;
    public static int attrs_0101000e_index16 = 16;
    public static int attrs_0101000e_index17 = 17;
    public static int attrs_0101000e_index18 = 18;
    public static int attrs_0101000e_index19 = 19;
    public static int attrs_0101000e_index20 = 20;
    public static int attrs_0101000e_index21 = 21;
    public static int attrs_0101000e_index22 = 22;
    public static int attrs_0101000e_index23 = 23;
    public static int attrs_0101000e_index24 = 24;
    public static int attrs_0101000e_index25 = 25;
    public static int attrs_0101000e_index26 = 26;
    public static int attrs_0101000e_index27 = 27;
    /**
     * An index field with no initializer takes Java's default of 0, so attrs_010100b2_index0
     * points at the first entry of attrs_010100b2.
     */
    public static int attrs_010100b2_index0;
    public static int attrs_010100b2_index1 = 1;
    public static int attrs_010100b2_index2 = 2;
    public static int attrs_010100b2_index3 = 3;
    public static int attrs_010100b2_index4 = 4;
    public static int attrs_010100b2_index5 = 5;
    public static int attrs_010100fb_index0;
    /**
     * Fields of different arrays are interleaved here. Declaration order has no effect because no
     * initializer reads another field, so each field still holds exactly the number written.
     */
    public static int attrs_010100b2_index6 = 6;
    public static int attrs_010100fb_index1 = 1;
    public static int attrs_010100b2_index7 = 7;
    public static int attrs_010100fb_index2 = 2;
    public static int attrs_010100fb_index3 = 3;
    public static int attrs_010100fb_index4 = 4;
    public static int attrs_010100fb_index5 = 5;
    /**
     * attrs_7f04017c has five entries, and its index fields here start at 1; attrs_7f04017c_index4
     * = 4 selects its last entry, 2130969927.
     */
    public static int attrs_7f04017c_index1 = 1;
    public static int attrs_010100fb_index6 = 6;
    public static int attrs_7f04017c_index2 = 2;
    public static int attrs_010100fb_index7 = 7;
    public static int attrs_7f04017c_index3 = 3;
    public static int attrs_7f04017c_index4 = 4;
    /**
     * attrs_7f040031 has ten entries, so indices 0 through 9 cover all of it; index0 defaults to 0
     * like the other uninitialized index fields.
     */
    public static int attrs_7f040031_index0;
    public static int attrs_7f040031_index1 = 1;
    public static int attrs_7f040031_index2 = 2;
    public static int attrs_7f040031_index3 = 3;
    public static int attrs_7f040031_index4 = 4;
    public static int attrs_7f040031_index5 = 5;
    public static int attrs_7f040031_index6 = 6;
    public static int attrs_7f040031_index7 = 7;
    public static int attrs_7f040031_index8 = 8;
    public static int attrs_7f040031_index9 = 9;
    /**
     * Inserting an id into the middle of an array shifts every later position, so the matching
     * index fields must move with it, or they will select the wrong attribute.
     */
    public static int[] attrs_7f040000 = new int[] {2130968576, 2130968875, 2130968876, 2130968877, 2130968965, 2130969204, 2130969640,
            2130969772, 2130969922};
    public static int[] attrs_7f040277 = new int[] {2130969207, 2130969211, 2130969411, 2130969417, 2130969462, 2130969467};
    /**
     * In mixed arrays the smaller ids come before the larger ones, which keeps ascending order;
     * attrs_010100fb has 8 entries, matching its index fields 0 through 7.
     */
    public static int[] attrs_010100fb = new int[] {16843003, 16843004, 16843006, 16843009, 16843051, 16843313, 2130969185, 2130969186};
    public static int[] attrs_7f040379 = new int[] {2130969465, 2130969570, 2130969683};
    public static int[] attrs_7f040031 = new int[] {2130968625, 2130968677, 2130968679, 2130968695, 2130968814, 2130968859, 2130969220,
            2130969415, 2130969659, 2130969848};
    public static int[] attrs_7f040249 = new int[] {2130969161, 2130969662, 2130969665, 2130969670};
    public static int[] attrs_7f040038 = new int[] {2130968632, 2130969149, 2130969334, 2130969335, 2130969520, 2130969521, 2130969560,
            2130969581, 2130969643};
    public static int[] attrs_7f04024f = new int[] {2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969175, 2130969177,
            2130969178, 2130969179};
    /**
     * attrs_0101000e holds 37 ids, the first far smaller than the rest, so index 27, its highest
     * named position here, is well inside its bounds.
     */
    public static int[] attrs_0101000e = new int[] {16842766, 2130968658, 2130968659, 2130968698, 2130969000, 2130969016, 2130969054,
            2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063,
            2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
            2130969073, 2130969074, 2130969075, 2130969157, 2130969191, 2130969412, 2130969575, 2130969594, 2130969646,
            2130969654, 2130969667, 2130969928};
    public static int[] attrs_7f04034f = new int[] {2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429,
            2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438,
            2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447,
            2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456,
            2130969457, 2130969458, 2130969459, 2130969460, 2130969461};
    /**
     * attrs_010100b2 has 8 entries; its index fields 0 through 7 cover every position, with index
     * 2 selecting 2130969172.
     */
    public static int[] attrs_010100b2 = new int[] {16842930, 16843049, 2130969172, 2130969174, 2130969176, 2130969182, 2130969183, 2130969184};
    public static int[] attrs_7f0401b9 = new int[] {2130969017};
    public static int[] attrs_7f0403fd = new int[] {2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603,
            2130969604, 2130969605, 2130969606};
    public static int[] attrs_7f04017c = new int[] {2130968956, 2130969418, 2130969468, 2130969737, 2130969927};
    public static int[] attrs_7f040454 = new int[] {2130969684, 2130969685, 2130969686, 2130969687, 2130969688};
    public static int[] attrs_7f040147 = new int[] {2130968903, 2130968904, 2130968957, 2130968999, 2130969140, 2130969141, 2130969143,
            2130969608, 2130969714};
    public static int[] attrs_7f040078 = new int[] {2130968696, 2130968697, 2130968718};
    public static int[] attrs_01010095 = new int[] {16842901, 16842904, 16842964, 2130968787, 2130969131, 2130969132, 2130969133, 2130969134,
            2130969135, 2130969136, 2130969332, 2130969641, 2130969642, 2130969883, 2130969899};
    public static int[] attrs_010100d4 = new int[] {16842964, 2130969076, 2130969077, 2130969078, 2130969642};
    public static int[] attrs_7f040424 = new int[] {2130969636};
    public static int[] attrs_7f040551 = new int[] {2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942};
    public static int[] attrs_7f04040d = new int[] {2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619,
            2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628,
            2130969629, 2130969630, 2130969631};
    /**
     * Unlike the literal arrays, this field copies the reference to the generated
     * R.styleable.ImageListPreference array, so both names share one array object and a write
     * through either shows in the other.
     */
    public static int[] imageListPreference = R.styleable.ImageListPreference;
}
