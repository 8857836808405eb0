/*
 * Checks under Robolectric that CurrencyDatabase keeps favorites in the order added, drops a
 * removed one, and stores one rates document per base and date. Most steps open a fresh helper on
 * the same application database, so values must survive across helpers.
 */
package app.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CurrencyDatabaseTest {
    private static CurrencyDatabase database() {
        return new CurrencyDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void favoritesAndRatesAreStoredAndReadBack() {
        database().addFavorite("USD");
        database().addFavorite("JPY");
        // One helper keeps serving after a read has closed its database.
        CurrencyDatabase helper = database();
        assertEquals(Arrays.asList("USD", "JPY"), helper.getFavorites());
        helper.removeFavorite("USD");
        assertEquals(Arrays.asList("JPY"), helper.getFavorites());

        // Nothing is cached yet, so the lookup gives null rather than an empty document.
        assertNull(database().getRate("EUR", "2026-12-12"));
        database().saveRate(new RatesResponse("EUR", "2026-12-12", "{\"USD\":1.1}", null, "1"));
        // A second save for the same base and date replaces the first: the read below sees 1.3 and
        // timestamp "2".
        database().saveRate(new RatesResponse("EUR", "2026-12-12", "{\"USD\":1.3}", null, "2"));
        database().saveRate(new RatesResponse("EUR", "2026-12-11", "{\"USD\":0.9}", null, "0"));

        RatesResponse today = database().getRate("EUR", "2026-12-12");
        assertEquals(1.3, today.getRates().get("USD"));
        assertEquals("2", today.getTimestamp());
        assertEquals(0.9, database().getRate("EUR", "2026-12-11").getRates().get("USD"));
        // Rates are keyed by base as well as date, so a USD lookup finds nothing.
        assertNull(database().getRate("USD", "2026-12-12"));
    }
}
