package app.ads;

// Resource ids; each field is named after the id it holds, in hex.
public abstract class LayoutIds {
    /**
     * 0x7f030004 is 2130903040 + 4 = 2130903044.
     */
    public static int res_7f030004 = 2130903044;
}
