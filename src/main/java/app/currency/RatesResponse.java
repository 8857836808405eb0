/*
 * Holds one rates result (base, date, timestamp, raw JSON text, and a separately parsed map), with
 * no setters. The constructor stores the given map reference itself, so later changes to that map
 * show through getRates. Nothing checks that the map matches the JSON.
 */
package app.currency;

import java.util.HashMap;

public class RatesResponse {
    private String base;
    private String date;
    private String ratesJson;
    private HashMap rates;
    private String timestamp;
    public RatesResponse(String base, String date, String ratesJson, HashMap ratesMap, String timestamp) {
        this.base = base;
        this.date = date;
        this.ratesJson = ratesJson;
        this.rates = ratesMap;
        this.timestamp = timestamp;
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
    public String getRatesJson() {
        return ratesJson;
    }
    public String getTimestamp() {
        return timestamp;
    }
}
