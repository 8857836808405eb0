/*
 * Shows a list of Country objects in a RecyclerView, each row with code and name, a flag image
 * loaded by Glide, and a check mark for favorites. It also supplies a CountryFilter for searching.
 * The filter swaps the countries field for its result list and asks the adapter to redraw. Every
 * position used by binding, and by the picker sheet's tap handler, therefore refers to the list
 * currently shown rather than the list passed to the constructor.
 */
package app.currency;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netroz.forex.CurrencyConverter.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter implements Filterable {
    Context context;
    /**
     * Raw list of Country objects, left package-private so CountryFilter can replace it with a
     * filtered list.
     */
    ArrayList countries;
    private CountryFilter filter;

    public CountryAdapter(Context context, ArrayList countries) {
        this.context = context;
        this.countries = countries;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((CountryViewHolder) viewHolder, position);
    }

    public void bindItem(CountryViewHolder viewHolder, int position) {
        Country country = (Country) countries.get(position);
        viewHolder.nameView.setText(country.getCode() + " - " + country.getName());
        String flagUrl = country.getFlagUrl();
        // thumbnail(0.10f) shows a copy at a tenth of the size while the full flag loads; the
        // request options come from a new CurrencyCatalog on each bind.
        Glide.with(context).load(flagUrl).thumbnail(0.10f).apply(new CurrencyCatalog().getFlagOptions()).into(viewHolder.flagView);
        boolean favCountry = country.isFavorite();
        // Visibility is set in both branches because rows are recycled; a reused row would
        // otherwise keep an earlier country's check mark.
        viewHolder.checkView.setVisibility(favCountry ? View.VISIBLE : View.GONE);
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.country_list_layout, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Built once and kept. It holds the list the adapter had at that moment, so each search
        // filters the full starting list even after the countries field has been swapped for a
        // result.
        if (filter == null) {
            filter = new CountryFilter(countries, this);
        }
        return filter;
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        CircleImageView flagView;
        TextView nameView;
        ImageView checkView;

        public CountryViewHolder(View view) {
            super(view);
            flagView = view.findViewById(R.id.CountryFlag);
            nameView = view.findViewById(R.id.CountryName);
            checkView = view.findViewById(R.id.CheckCountry);
        }
    }
}
