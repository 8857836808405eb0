/*
 * Checks that a rates document written to Firestore for today reaches the main screen of a running
 * activity, and that a later write replaces the cached rates instead of adding a row to
 * LAST_CURRENCY.
 */
package com.netroz.forex.CurrencyConverter;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.currency.CurrencyDatabase;
import app.currency.CurrencyPrefs;

@RunWith(RobolectricTestRunner.class)
public class RateRepositoryTest {
    @Test
    public void ratesWrittenToFirestoreAreCachedAndShownThenUpdatedInPlace() {
        new CurrencyPrefs(RuntimeEnvironment.getApplication()).setIsFirst(1);
        new CurrencyDatabase(RuntimeEnvironment.getApplication()).addFavorite("USD");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // No rates are cached yet, so the base has no rate and the list stays empty.
        assertEquals(Collections.emptyList(), Screen.rows(activity));

        Screen.writeRates("USD", 1.25);
        // With base EUR, a rate of 1.25 gives the converted value 1.25 and the unit rate 1/1.25 =
        // 0.8.
        assertEquals(Arrays.asList("USD $ 1.25 | $ 1.00 = EUR 0.8"), Screen.rows(activity));

        Screen.writeRates("USD", 2.0);
        assertEquals(Arrays.asList("USD $ 2.0 | $ 1.00 = EUR 0.5"), Screen.rows(activity));
        // A second write for the same base and date leaves one cached row, updated in place.
        assertEquals(1, DatabaseUtils.queryNumEntries(
                new CurrencyDatabase(activity).getReadableDatabase(), "LAST_CURRENCY"));
    }
}
