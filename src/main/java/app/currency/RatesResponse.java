package app.currency;

import java.util.HashMap;

/**
 * Holds one rates reply. Fields are set only in the constructor, and the rates map is stored and
 * returned as given, not copied.
 */
public class RatesResponse {
    private String base;
    private String date;
    private String status;
    /**
     * Raw map of rates. Its key and value types are not checked here.
     */
    private HashMap rates;
    private String error;
    public RatesResponse(String base, String date, String status, HashMap ratesMap, String error) {
        this.base = base;
        this.date = date;
        this.status = status;
        this.rates = ratesMap;
        this.error = error;
    }
    public String getBase() {
        return base;
    }
    public String getDate() {
        return date;
    }
    public HashMap getRates() {
        return rates;
    }
    public String getStatus() {
        return status;
    }
    public String getError() {
        return error;
    }
}
