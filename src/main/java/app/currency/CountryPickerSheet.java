/*
 * Bottom sheet that lets the user search all currencies and tap one to toggle it as a favorite.
 * onCreateView reads the stored favorite codes from CurrencyDatabase, marks each Country from
 * CurrencyCatalog, and feeds the list to a CountryAdapter; typing in the search field runs the
 * adapter's filter. Each tap writes the change to the database, redraws that row and calls the
 * shared Refreshable so the host can reload. Closing with the button calls the Refreshable once
 * more before dismissing.
 */
package app.currency;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.netroz.forex.CurrencyConverter.R;

import java.util.ArrayList;
import java.util.Iterator;

public class CountryPickerSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    ImageButton closeButton;
    RecyclerView recyclerView;
    EditText searchField;
    ArrayList countries;
    CountryAdapter adapter;
    /**
     * Static, so the last listener given to newInstance is used by every sheet; a sheet that the
     * system recreates takes its new host screen instead, in onAttach.
     */
    private static Refreshable listener;

    public CountryPickerSheet() {

    }

    public static CountryPickerSheet newInstance(Refreshable refreshable) {
        listener = refreshable;
        return new CountryPickerSheet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Refreshable)
            listener = (Refreshable) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.country_bottom_layout, container, false);

        countries = new ArrayList();
        // Favorites are matched by currency code; a code stored twice still marks its country only
        // once.
        ArrayList favCodes = new CurrencyDatabase(requireContext()).getFavorites();
        CurrencyCatalog currencyCatalog = new CurrencyCatalog();
        ArrayList tempCountries = currencyCatalog.getCurrencies();
        for (Iterator<Country> it = tempCountries.iterator(); it.hasNext(); ) {
            Country countryObj = it.next();
            // Every country gets an explicit flag, so any code missing from favCodes is set to
            // false.
            countryObj.setFavorite(favCodes.contains(countryObj.getCode()));
            countries.add(countryObj);
        }

        closeButton = rootView.findViewById(R.id.CloseAction);
        recyclerView = rootView.findViewById(R.id.ManageReclyer);
        searchField = rootView.findViewById(R.id.SearchCurrency);

        adapter = new CountryAdapter(requireContext(), countries);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filters on each keystroke; the filter publishes on the main thread by replacing
                // adapter.countries, which the tap handler below reads.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Taps are detected by one RecyclerTouchListener on the list rather than by a click
        // listener on each row.
        setupRecyclerView();

        closeButton.setOnClickListener(this);

        return rootView;
    }

    private void setupRecyclerView() {

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(requireContext(), recyclerView, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from adapter.countries, the list currently shown, so after a search the
                // position indexes the filtered results, not the full list.
                Country country = (Country) adapter.countries.get(position);
                // fav starts true and is cleared only on the removal branch, so the Country's flag
                // ends up the opposite of what it was, matching the database write.
                boolean fav = true;
                boolean favCountry = country.isFavorite();
                if (favCountry) {
                    CurrencyDatabase database = new CurrencyDatabase(requireActivity());
                    database.removeFavorite(country.getCode());
                    fav = false;
                } else {
                    CurrencyDatabase database = new CurrencyDatabase(requireActivity());
                    database.addFavorite(country.getCode());
                }

                country.setFavorite(fav);
                // Only this row is rebound, which shows or hides its check mark.
                adapter.notifyItemChanged(position);
                // Calls the static listener set by newInstance or onAttach after every toggle, so
                // the host refreshes on each tap and not only when the sheet closes.
                listener.refresh();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.CloseAction) {
            // Refresh runs before dismiss, so the host reloads favorites whenever the sheet is
            // closed with the button.
            listener.refresh();
            dismiss();
        }
    }

}
