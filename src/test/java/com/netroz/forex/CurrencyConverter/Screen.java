/*
 * Test helper shared by the screen tests. writeRates stores today's EUR document in the shared
 * in-memory FirebaseFirestore instance, whose set calls that path's snapshot listeners at once, so
 * the app reacts within the call. rows and tapRow read and drive the main list, and both idle the
 * main looper so that posted work and layout are done first.
 */
package com.netroz.forex.CurrencyConverter;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.currency.CurrencyCatalog;

/** Puts today's EUR rates in the Firestore stand-in and reads the main screen's rows. */
final class Screen {
    static void writeRates(Object... codesAndRates) {
        HashMap<String, Object> rates = new HashMap<>();
        // Arguments come as code and rate pairs: ("USD", 1.2, "GBP", 0.8) gives two entries.
        for (int i = 0; i < codesAndRates.length; i += 2) {
            rates.put((String) codesAndRates[i], codesAndRates[i + 1]);
        }
        // The path and date field use the same UTC date that MainActivity looks up, so these rates
        // count as today's.
        String today = new CurrencyCatalog().getCurrentDateUtc();
        HashMap<String, Object> document = new HashMap<>();
        document.put("base", "EUR");
        document.put("date", today);
        document.put("rates", rates);
        document.put("timestamp", 1765500000L);
        // set replaces any earlier document at this path, so each call overwrites the previous
        // rates.
        FirebaseFirestore.getInstance().collection("currency").document("latest")
                .collection(today).document("EUR").set(document);
    }

    /** Each row of the conversion list as "CODE converted | unit rate". */
    static List<String> rows(MainActivity activity) {
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.CurrencyRecycler);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.CountryCodeLable) + " " + text(row, R.id.ConvertValue)
                    + " | " + text(row, R.id.EachValue));
        }
        return rows;
    }

    /** Taps the middle of the list's row at position, as a finger would. */
    static void tapRow(RecyclerView list, int position) {
        // getChildAt counts laid-out children, so position must be a row already on screen.
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // A down and an up at the row's center, 50 ms apart, followed by one idle to run whatever
        // the tap posted.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
