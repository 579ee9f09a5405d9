package app.ads;

// Mipmap resource ids; each field is named after the id it holds, in hex.
public abstract class MipmapIds {
    /**
     * 0x7f0f0000 has entry 0, so its value is the bare type base, 2131689472.
     */
    public static int res_7f0f0000 = 2131689472;
}
