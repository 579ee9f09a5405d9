package app.ads;

// Dimension resource ids; each field is named after the id it holds, in hex.
public abstract class DimenIds {
    /**
     * 0x7f070096 is 2131165184 + 150 = 2131165334.
     */
    public static int res_7f070096 = 2131165334;
    public static int res_7f070097 = 2131165335;
}
