package app.ads;

// Attribute resource ids; each field is named after the id it holds, in hex.
public abstract class AttrValueIds {
    /**
     * 0x7f04025c is 2130968576 + 604 = 2130969180. The next field adds one.
     */
    public static int res_7f04025c = 2130969180;
    public static int res_7f04025d = 2130969181;
}
