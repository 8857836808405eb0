/*
 * Checks the main screen's conversions under Robolectric, with USD at 1.2 and GBP at 0.8 per EUR
 * already written, and that a tapped row's currency becomes the base and is restored on the next
 * start.
 */
package com.netroz.forex.CurrencyConverter;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.currency.CurrencyDatabase;
import app.currency.CurrencyPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Two favourites and today's rates in place, past the first run. */
    @Before
    public void favoritesAndRates() {
        // Marks the first run as done, so onCreate opens no picker over the list.
        new CurrencyPrefs(RuntimeEnvironment.getApplication()).setIsFirst(1);
        new CurrencyDatabase(RuntimeEnvironment.getApplication()).addFavorite("USD");
        new CurrencyDatabase(RuntimeEnvironment.getApplication()).addFavorite("GBP");
        Screen.writeRates("USD", 1.2, "GBP", 0.8);
    }

    @Test
    public void startShowsFavoritesConvertedFromTheBaseCurrency() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.AmountField)).setText("100");

        // Setting the text fired the watcher's refresh: 100 × 1.2 = 120.0, 1/1.2 = 0.8333, 100 ×
        // 0.8 = 80.0 and 1/0.8 = 1.25.
        List<String> rows = Screen.rows(activity);
        System.out.println("Main screen rows: " + rows);
        assertEquals(Arrays.asList("USD $ 120.0 | $ 1.00 = EUR 0.8333", "GBP \u00A3 80.0 | \u00A3 1.00 = EUR 1.25"),
                rows);
    }

    @Test
    public void tappingARowMakesItsCurrencyTheBaseForThisAndTheNextStart() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Lays out the rows first, so tapRow finds a child at position 1.
        Screen.rows(activity);

        Screen.tapRow(activity.findViewById(R.id.CurrencyRecycler), 1);

        assertEquals("GBP", MainActivity.baseCurrency);
        assertEquals("GBP", ((TextView) activity.findViewById(R.id.BaseCurrency)).getText().toString());
        // With base GBP, each rate is divided by 0.8: USD's unit rate is 0.8/1.2 = 0.6667, and GBP
        // against itself is 1.0.
        assertEquals(Arrays.asList("USD $ 1.5 | $ 1.00 = GBP 0.6667", "GBP \u00A3 1.0 | \u00A3 1.00 = GBP 1.0"),
                Screen.rows(activity));
        // Clearing the static field shows that the next activity reads GBP back from prefs.
        MainActivity.baseCurrency = null;
        assertEquals(Arrays.asList("USD $ 1.5 | $ 1.00 = GBP 0.6667", "GBP \u00A3 1.0 | \u00A3 1.00 = GBP 1.0"),
                Screen.rows(Robolectric.setupActivity(MainActivity.class)));
    }
}
