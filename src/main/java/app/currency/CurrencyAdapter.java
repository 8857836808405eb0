/*
 * Displays ConversionItem rows in a RecyclerView, each showing the target currency's flag, code,
 * name, converted amount and its rate against the base currency. Rows are bound straight from the
 * items list given to the constructor. The base code on each row is read from the static
 * MainActivity.baseCurrency at bind time. Rows bound after that value changes show the new base,
 * while rows already on screen keep their old text until they are rebound.
 */
package app.currency;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netroz.forex.CurrencyConverter.MainActivity;
import com.netroz.forex.CurrencyConverter.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CurrencyAdapter extends RecyclerView.Adapter {

    /**
     * Raw list that must hold ConversionItem objects, because bindItem casts each element.
     */
    ArrayList items;
    Context context;

    public CurrencyAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((CurrencyViewHolder) viewHolder, position);
    }

    public void bindItem(CurrencyViewHolder viewHolder, int position) {
        ConversionItem item = (ConversionItem) items.get(position);
        viewHolder.convertedView.setText(item.getCountry().getSymbol() + " " + item.getConvertedValue());
        // Built as symbol, "1.00 = ", base code and rate: with symbol "$", base "EUR" and rate
        // 0.92 the row reads "$ 1.00 = EUR 0.92".
        viewHolder.rateView.setText(item.getCountry().getSymbol() + " " + "1.00 = " + MainActivity.baseCurrency + " " + item.getRate());
        viewHolder.nameView.setText(item.getCountry().getName());
        viewHolder.codeView.setText(item.getCountry().getCode());
        String flagUrl = item.getCountry().getFlagUrl();
        // Same Glide request as in CountryAdapter: a tenth-size thumbnail first, then the full
        // flag with CurrencyCatalog's options.
        Glide.with(context).load(flagUrl).thumbnail(0.1f).apply(new CurrencyCatalog().getFlagOptions()).into(viewHolder.flagView);
    }

    @Override
    public CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.currency_list_layout, parent, false);
        return new CurrencyViewHolder(view);
    }

    public static class CurrencyViewHolder extends RecyclerView.ViewHolder {
        TextView codeView;
        TextView nameView;
        TextView rateView;
        TextView convertedView;
        CircleImageView flagView;

        public CurrencyViewHolder(View view) {
            super(view);
            flagView = view.findViewById(R.id.CurrencyIcon);
            codeView = view.findViewById(R.id.CountryCodeLable);
            convertedView = view.findViewById(R.id.ConvertValue);
            rateView = view.findViewById(R.id.EachValue);
            nameView = view.findViewById(R.id.CurrencyNameLable);
        }
    }
}
