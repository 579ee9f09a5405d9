/*
 * Keeps one boolean flag in a private preferences file, behind a single shared instance.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers in SharedPreferences that consent was gathered, so the next launch skips gathering.
 */
public class ConsentStore {
    private static ConsentStore instance;
    private final Context context;
    private final SharedPreferences preferences;

    private ConsentStore(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /**
     * Rebuilds the instance when the application context differs, so the store holds the
     * application context, not the caller's.
     */
    public static synchronized ConsentStore getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app)
            instance = new ConsentStore(app);
        return instance;
    }

    public boolean isConsentGiven() {
        // False until setConsentGiven has stored a value.
        return preferences.getBoolean("consent_given", false);
    }

    public void setConsentGiven(boolean given) {
        // apply writes to disk in the background; the new value is readable at once.
        preferences.edit().putBoolean("consent_given", given).apply();
    }
}
