/*
 * Stores two settings in the private ForexCurrency SharedPreferences file: a default currency
 * code, which reads back as "EUR" until one is saved, and an integer flag, which reads back as 0
 * until set. Writes use apply, so they return at once and are saved asynchronously.
 */
package app.currency;

import android.content.Context;
import android.content.SharedPreferences;

public class CurrencyPrefs {
    private SharedPreferences prefs;
    public CurrencyPrefs(Context context) {
        prefs = context.getSharedPreferences(
                "ForexCurrency",
                Context.MODE_PRIVATE);
    }
    public void setDefaultCurrency(String defaultCurrency) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DEFAULT_CURRENCY", defaultCurrency);
        editor.apply();
    }
    public void setIsFirst(int isFirst) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("IS_FIRST", isFirst);
        editor.apply();
    }
    public int getIsFirst() {
        return prefs.getInt("IS_FIRST", 0);
    }
    public String getDefaultCurrency() { return prefs.getString("DEFAULT_CURRENCY", "EUR"); }
}
