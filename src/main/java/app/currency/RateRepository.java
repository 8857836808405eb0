/*
 * Listens to today's EUR-based rates document in Firestore and copies each snapshot into the local
 * CurrencyDatabase. fetchLatestRates registers a live listener, so the copy happens on the first
 * read and again each time the document changes. After each successful save it posts the string
 * "END" on the default EventBus, so subscribers know to reload from the database.
 */
package app.currency;

import android.content.Context;
import android.util.Log;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;

public class RateRepository {

    private FirebaseFirestore firestore;
    Context context;

    public RateRepository(Context context) {
        this.context = context;
        firestore = FirebaseFirestore.getInstance();
    }

    public void fetchLatestRates() {
        // The path is currency/latest/<UTC date>/EUR. The date comes from CurrencyCatalog once, at
        // call time, so a listener started before midnight UTC keeps watching the earlier day.
        final DocumentReference latestRatesRef =
                firestore.
                collection("currency").
                document("latest").
                collection(new CurrencyCatalog().getCurrentDateUtc()).
                document("EUR");
        latestRatesRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {

                // On a listen error nothing is saved and no event is posted.
                if (e != null) {
                    Log.w("FIRESTORE", "Listen failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    Gson gson = new Gson();
                    String base, date, timestamp;
                    HashMap<String, Double> rates;
                    // String.valueOf turns a missing field into the text "null" rather than a null
                    // reference.
                    base = String.valueOf(snapshot.getData().get("base"));
                    date = String.valueOf(snapshot.getData().get("date"));
                    timestamp = String.valueOf(snapshot.getData().get("timestamp"));
                    rates = (HashMap<String, Double>) snapshot.getData().get("rates");
                    // Serialized back to JSON so the database can keep it in its RATES text
                    // column.
                    String ratesStr = gson.toJson(rates);
                    RatesResponse ratesResponse = new RatesResponse(base, date, ratesStr, rates, timestamp);
                    // saveRate inserts or replaces the row for this base and date, then closes its
                    // connection.
                    new CurrencyDatabase(context).saveRate(ratesResponse);

                    // Posted only after saveRate returns, so a subscriber that reads the database
                    // sees the new rates.
                    EventBus.getDefault().post("END");
                } else {
                    Log.d("FIRESTORE", "Current data: null");
                }

            }
        });
    }

}
