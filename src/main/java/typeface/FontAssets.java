package typeface;

/**
 * The font files under assets/fonts, in the order the font list shows them.
 */
public class FontAssets {
    /**
     * Each name must match a file under assets/fonts exactly; its index here is its place in the
     * list.
     */
    public static final String[] fileNames = {"fn1.ttf", "fn2.ttf", "fn3.ttf", "fn4.ttf", "fn5.ttf",
            "fn6.ttf", "fn7.ttf", "fn8.ttf", "fn9.ttf", "fn10.ttf"};
}
