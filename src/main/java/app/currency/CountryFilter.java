/*
 * Case-insensitive search over country names for CountryAdapter: performFiltering builds the
 * matching sublist and publishResults hands it to the adapter and redraws. Filter runs
 * performFiltering on a worker thread and publishResults on the main thread, so only the adapter
 * update touches the UI.
 */
package app.currency;

import android.widget.Filter;

import java.util.ArrayList;

public class CountryFilter extends Filter {
    private CountryAdapter adapter;
    private ArrayList countries;

    public CountryFilter(ArrayList countries, CountryAdapter adapter) {
        this.countries = countries;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults filterResults = new FilterResults();
        if (constraint != null && constraint.length() > 0) {
            // Both the query and each name are upper-cased, so "fra" matches "France"; only the
            // name is searched, not the code.
            constraint = constraint.toString().toUpperCase();
            ArrayList<Country> filteredCountries = new ArrayList();
            for (int i = 0; i < countries.size(); i++) {
                if (((Country) countries.get(i)).getName().toUpperCase().contains(constraint)) {
                    filteredCountries.add((Country) countries.get(i));
                }
            }

            filterResults.count = filteredCountries.size();
            filterResults.values = filteredCountries;

        } else {
            // A null or empty query restores the full list kept since construction.
            filterResults.count = countries.size();
            filterResults.values = countries;
        }

        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the adapter's list reference instead of copying items into it.
        adapter.countries = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }
}
