/*
 * Shows an amount in a chosen base currency converted into each favorite currency, using the EUR
 * rates document cached for the current UTC date. onCreate wires three triggers to refresh: typing
 * in the amount field, tapping a row (which makes that row's currency the base and saves it in
 * prefs) and an "END" event from the bus after new rates are saved. refresh reads the cached rates
 * and the favorites from CurrencyDatabase, rebuilds items and swaps in a new CurrencyAdapter. The
 * base code lives in a static field that onCreate reloads from prefs, so each new instance starts
 * from the saved base.
 */
package com.netroz.forex.CurrencyConverter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

import app.currency.ConversionItem;
import app.currency.Country;
import app.currency.CountryPickerSheet;
import app.currency.CurrencyAdapter;
import app.currency.CurrencyCatalog;
import app.currency.CurrencyDatabase;
import app.currency.CurrencyPrefs;
import app.currency.OnItemClickListener;
import app.currency.RateRepository;
import app.currency.RatesResponse;
import app.currency.RecyclerTouchListener;
import app.currency.Refreshable;

/**
 * Main screen: an amount in the base currency, converted into each favorite currency with today's
 * cached EUR rates.
 */
public class MainActivity extends AppCompatActivity implements Refreshable {
    /**
     * Static, so it outlives this instance; prefs hold the lasting copy, and onCreate overwrites
     * this field from them.
     */
    public static String baseCurrency;
    private CurrencyPrefs prefs;
    private EditText amountField;
    private TextView baseView;
    private RecyclerView recyclerView;
    /**
     * Replaced, not cleared, on each refresh; the tap handler reads this field at tap time, so
     * position indexes the list currently shown.
     */
    private ArrayList<ConversionItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = new CurrencyPrefs(this);
        baseCurrency = prefs.getDefaultCurrency();
        amountField = findViewById(R.id.AmountField);
        baseView = findViewById(R.id.BaseCurrency);
        recyclerView = findViewById(R.id.CurrencyRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a conversion row makes its currency the base, kept for the next start.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                baseCurrency = items.get(position).getCountry().getCode();
                prefs.setDefaultCurrency(baseCurrency);
                refresh();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each keystroke recalculates every row.
                refresh();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        findViewById(R.id.ManageCurrency).setOnClickListener(view -> openPicker());

        // Registering before the fetch starts means an END posted by it reaches this screen; the
        // refresh before the fetch shows whatever was already cached.
        EventBus.getDefault().register(this);
        refresh();
        new RateRepository(this).fetchLatestRates();
        // No favorite is chosen on the first run, so the picker opens by itself.
        if (prefs.getIsFirst() == 0) {
            openPicker();
            // Set only after the picker opens, so later starts skip it.
            prefs.setIsFirst(1);
        }
    }

    @Override
    protected void onDestroy() {
        // The default bus keeps a reference to each registered subscriber, so without this it
        // would keep delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** RateRepository posts "END" once it has saved new rates. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("END".equals(event)) {
            refresh();
        }
    }

    private void openPicker() {
        CountryPickerSheet.newInstance(this).show(getSupportFragmentManager(), "CountryPicker");
    }

    @Override
    public void refresh() {
        baseView.setText(baseCurrency);
        items = new ArrayList<>();
        CurrencyCatalog catalog = new CurrencyCatalog();
        RatesResponse rates = new CurrencyDatabase(this).getRate("EUR", catalog.getCurrentDateUtc());
        // baseRate is null when today's document is not cached or lacks the base code; then no
        // rows are built and the list shows empty.
        Double baseRate = rates == null ? null : rateOf(rates, baseCurrency);
        if (baseRate != null) {
            double amount;
            try {
                amount = Double.parseDouble(amountField.getText().toString());
            } catch (NumberFormatException e) {
                // Empty or non-numeric input gives 0, so every converted value shows 0.0 instead
                // of failing.
                amount = 0;
            }
            HashMap currencyMap = catalog.getCurrencyMap();
            for (Object code : new CurrencyDatabase(this).getFavorites()) {
                Double rate = rateOf(rates, (String) code);
                // A favorite without a rate in today's document has no row.
                if (rate != null && currencyMap.containsKey(code)) {
                    // Rates are per EUR, so the converted value is amount × rate ÷ baseRate
                    // rounded to 2 places and the unit rate is baseRate ÷ rate rounded to 4: with
                    // base EUR (1.0), USD at 1.2 and amount 100 that is 120.0 and 1/1.2 = 0.8333;
                    // with base GBP at 0.8, USD's unit rate is 0.8/1.2 = 0.6667.
                    items.add(new ConversionItem((Country) currencyMap.get(code),
                            Math.round(amount * rate / baseRate * 100) / 100.0,
                            Math.round(baseRate / rate * 10000) / 10000.0));
                }
            }
        }
        // A new adapter each time, so the view shows the fresh list even when it is empty.
        recyclerView.setAdapter(new CurrencyAdapter(this, items));
    }

    /** The rates document's own base is worth 1 where its map lacks it. */
    private static Double rateOf(RatesResponse rates, String code) {
        // A code absent from the map gives null unless it is the document's own base.
        Object rate = rates.getRates().get(code);
        if (rate == null && code.equals(rates.getBase())) {
            return 1.0;
        }
        return (Double) rate;
    }
}
