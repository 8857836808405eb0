/*
 * Drives the currency picker sheet through MainActivity under Robolectric. The first test relies
 * on a fresh install, where onCreate opens the sheet itself, then checks the full catalog, a
 * case-insensitive search, a tap that adds a favorite and fills the main list, and dismissal. The
 * second checks that a sheet restored after its activity is recreated refreshes the new activity.
 */
package com.netroz.forex.CurrencyConverter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.currency.CountryPickerSheet;
import app.currency.CurrencyDatabase;

@RunWith(RobolectricTestRunner.class)
public class CountryPickerSheetTest {
    @Test
    public void searchNarrowsTheRowsAndATapMakesAFavoriteThenCloseDismisses() throws Exception {
        // Only CHF has a rate, so only a CHF favorite can produce a main-screen row.
        Screen.writeRates("CHF", 0.94);
        // The first run opens the picker by itself.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling runs the pending fragment transaction, so the sheet can then be found by its tag.
        shadowOf(getMainLooper()).idle();
        CountryPickerSheet sheet = (CountryPickerSheet)
                activity.getSupportFragmentManager().findFragmentByTag("CountryPicker");
        RecyclerView list = sheet.requireView().findViewById(R.id.ManageReclyer);
        // The full catalog with no filter holds 165 rows, with AED first.
        assertEquals(165, list.getAdapter().getItemCount());
        assertEquals("AED - United Arab Emirates Dirham", names(list).get(0));

        ((EditText) sheet.requireView().findViewById(R.id.SearchCurrency)).setText("fRANC");
        // Mixed-case "fRANC" still matches ten names, so the search ignores case.
        waitForRows(list, 10);
        assertEquals("CHF - Swiss Franc", names(list).get(2));
        // The check mark stays hidden until the row's currency is a favorite.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.CheckCountry).getVisibility());

        Screen.tapRow(list, 2);
        assertEquals(Arrays.asList("CHF"), new CurrencyDatabase(activity).getFavorites());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.CheckCountry).getVisibility());
        // The unit rate 1.0638 is 1/0.94 rounded to four places against the EUR base.
        assertEquals(Arrays.asList("CHF CHF 0.94 | CHF 1.00 = EUR 1.0638"), Screen.rows(activity));

        ((EditText) sheet.requireView().findViewById(R.id.SearchCurrency)).setText("");
        waitForRows(list, 165);

        sheet.requireView().findViewById(R.id.CloseAction).performClick();
        shadowOf(getMainLooper()).idle();
        // No fragment holds the tag after the close tap, so the sheet was removed, not just
        // hidden.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CountryPicker"));
    }

    @Test
    public void aSheetRecreatedWithItsScreenRefreshesTheNewScreen() {
        Screen.writeRates("AED", 4.3);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup().recreate();
        shadowOf(getMainLooper()).idle();
        MainActivity activity = controller.get();
        CountryPickerSheet sheet = (CountryPickerSheet)
                activity.getSupportFragmentManager().findFragmentByTag("CountryPicker");
        Screen.tapRow(sheet.requireView().findViewById(R.id.ManageReclyer), 0);
        // One row shows the tap reached the recreated activity's list, not the destroyed one's.
        assertEquals(1, Screen.rows(activity).size());
    }

    /** The filter works on a background thread and publishes on the main one. */
    private static void waitForRows(RecyclerView list, int count) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper so results
        // posted there are applied.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
        // A last idle lets the RecyclerView lay out the new rows before callers read its children.
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so this lists the rows on screen, not every adapter
        // item.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.CountryName)).getText().toString());
        }
        return names;
    }
}
