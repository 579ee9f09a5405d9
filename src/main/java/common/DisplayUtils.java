/*
 * Converts dp to whole pixels by screen density, rounding: 3 dp at density 1.5 is 4.5, giving 5.
 */
package common;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
