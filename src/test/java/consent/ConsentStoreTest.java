package consent;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentStoreTest {
    @Test
    public void consentGivenIsReadByTheNextInstance() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(ConsentStore.getInstance(app).isConsentGiven());
        ConsentStore.getInstance(app).setConsentGiven(true);
        // another application context, as on the next launch, builds a new store over the same file
        Context next = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        assertTrue(ConsentStore.getInstance(next).isConsentGiven());
    }
}
