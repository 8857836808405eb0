/*
 * SQLite store for the user's favorite currencies and the cached daily rates, opened through
 * SQLiteOpenHelper as CURRENCY_DB version 1. FAV_CUREENCY gets one row per favorite insert,
 * holding the currency code. LAST_CURRENCY holds one rates snapshot per base currency and date,
 * with the rates map kept as a JSON string. Each public method fetches its connection into the
 * shared database field; getFavorites, saveRate and getRate close it when done, and
 * getWritableDatabase opens a new one on the next call.
 */
package app.currency;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

public class CurrencyDatabase extends SQLiteOpenHelper {
    /**
     * Last connection handed out or received in onCreate or onUpgrade; shared by all methods, and
     * countRates expects it to be open already.
     */
    private SQLiteDatabase database = null;

    public CurrencyDatabase(Context context) {
        super(context, "CURRENCY_DB", null, 1);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // Returns the database cached by onCreate or onUpgrade while it is still open, and
        // otherwise asks the helper.
        if (database == null || !database.isOpen())
            return super.getWritableDatabase();
        else
            return database;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        database = sqLiteDatabase;
        // No primary or unique key, so adding the same code twice stores two rows; removeFavorite
        // deletes every row with that code.
        sqLiteDatabase.execSQL("Create Table FAV_CUREENCY(CURRENCY_CODE TEXT,ORDER_ID TEXT)");
        // All four columns are TEXT: the rates map goes into RATES as JSON, and TIMESTAMP holds
        // whatever string the response supplies.
        sqLiteDatabase.execSQL("Create Table LAST_CURRENCY(BASE_CURRENCY TEXT,DATE_TIME TEXT,RATES TEXT,TIMESTAMP TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        database = sqLiteDatabase;
        // Both tables are dropped, as onCreate then recreates both.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS FAV_CUREENCY");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS LAST_CURRENCY");
        onCreate(sqLiteDatabase);
    }

    public void addFavorite(String CurrencyCode) {
        database = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("CURRENCY_CODE", CurrencyCode);
        // The connection is left open after the insert, and the next getWritableDatabase call
        // returns it from the cached field.
        database.insert("FAV_CUREENCY", null, cv);
    }

    public void removeFavorite(String CurrencyCode) {
        database = getWritableDatabase();
        database.delete("FAV_CUREENCY", "CURRENCY_CODE = ?", new String[]{CurrencyCode});
    }

    public ArrayList getFavorites() {
        database = getWritableDatabase();
        ArrayList list = new ArrayList();
        String[] projection = {"CURRENCY_CODE"};
        Cursor cursor = database.query("FAV_CUREENCY", projection, null, null, null, null, null);
        // Codes come back in table order with duplicates included; an empty table gives an empty
        // list.
        while (cursor.moveToNext()) {
            String currencyCode = cursor.getString(0);
            list.add(currencyCode);
        }
        cursor.close();
        // Closing here means the next getWritableDatabase call opens a new connection through the
        // helper.
        database.close();
        return list;
    }

    /**
     * Only saveRate calls this, right after getWritableDatabase. LIKE in SQLite also ignores ASCII
     * case, so a base of "eur" counts a stored "EUR" row.
     */
    private int countRates(RatesResponse rates) {
        String[] selectionArgs = new String[]{rates.getBase(), rates.getDate()};
        String[] projection = {"BASE_CURRENCY"};
        Cursor cursor = database.query("LAST_CURRENCY", projection, "BASE_CURRENCY LIKE ? AND DATE_TIME LIKE ?", selectionArgs, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public void saveRate(RatesResponse rates) {
        database = getWritableDatabase();
        // Insert-or-update keyed on base and date: the first snapshot for a day inserts a row, and
        // later ones for the same day replace only RATES and TIMESTAMP.
        if (countRates(rates) == 0) {
            //INSERT
            ContentValues cv = new ContentValues();
            cv.put("BASE_CURRENCY", rates.getBase());
            cv.put("DATE_TIME", rates.getDate());
            cv.put("RATES", rates.getRatesJson());
            cv.put("TIMESTAMP", rates.getTimestamp());
            database.insert("LAST_CURRENCY", null, cv);
        } else {
            //UPDATE
            ContentValues cv = new ContentValues();
            cv.put("RATES", rates.getRatesJson());
            cv.put("TIMESTAMP", rates.getTimestamp());
            database.update("LAST_CURRENCY", cv,
                    "BASE_CURRENCY = ? AND DATE_TIME = ?",
                    new String[]{rates.getBase(), rates.getDate()});
        }
        database.close();
    }

    /**
     * Returns null when no row matches; if several rows match, the last one read is returned.
     */
    public RatesResponse getRate(String base, String date) {
        database = getWritableDatabase();
        String[] selectionArgs = new String[]{base, date};
        String[] projection = {"BASE_CURRENCY", "DATE_TIME", "RATES", "TIMESTAMP"};
        Cursor cursor = database.query("LAST_CURRENCY", projection, "BASE_CURRENCY = ? AND DATE_TIME = ?", selectionArgs, null, null, null);
        Gson gson;
        HashMap<String, Double> rates = new HashMap();
        RatesResponse ratesResponse = null;
        while (cursor.moveToNext()) {
            base = cursor.getString(0);
            date = cursor.getString(1);
            String ratesStr = cursor.getString(2);
            String timestamp = cursor.getString(3);
            gson = new Gson();
            // Passing rates.getClass() makes Gson build a HashMap, and with no type parameters
            // Gson reads JSON numbers as Double, which matches the cast.
            rates = (HashMap<String, Double>) gson.fromJson(ratesStr, rates.getClass());
            // Keeps both the raw JSON string and the parsed map, the same shape RateRepository
            // builds before saving.
            ratesResponse = new RatesResponse(base, date, ratesStr, rates, timestamp);
        }
        cursor.close();
        database.close();
        return ratesResponse;
    }

}
