package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Wraps the consent SDK: asks for the consent information, shows the consent form when it is
 * required, and tells whether ads may be requested.
 */
public class ConsentManager {
    private static ConsentManager instance;
    private final Context context;
    private final ConsentInformation consentInformation;

    private ConsentManager(Context context) {
        this.context = context;
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Only the application context is kept, so the singleton never holds an activity; a different
     * application context builds a new manager.
     */
    public static synchronized ConsentManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app)
            instance = new ConsentManager(app);
        return instance;
    }

    public interface OnConsentGatheringCompleteListener {
        // error is null when consent was gathered without a problem
        void consentGatheringComplete(FormError error);
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        // Default parameters, with no test device or debug settings.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // The listener is called once either way. On success it runs after the form is shown or
        // found unneeded, with a form error or null. On a failed update it gets that error.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * Gives the same answer as canRequestAds.
     */
    public boolean canShowAds() {
        return canRequestAds();
    }
}
