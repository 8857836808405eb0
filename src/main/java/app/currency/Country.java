package app.currency;

/**
 * One catalog currency: its flag image URL, code, display name, symbol and whether it is a
 * favorite.
 */
public class Country {
    private String flagUrl;
    /**
     * A code such as "USD", used as the key for rates and for the catalog map, so it must match
     * the rates document's keys.
     */
    private String code;
    private String name;
    private String symbol;
    /**
     * This is the only field that can change after construction.
     */
    private boolean favorite;
    public Country(String flagUrl, String code, String name, String symbol, boolean favorite) {
        this.flagUrl = flagUrl;
        this.code = code;
        this.name = name;
        this.symbol = symbol;
        this.favorite = favorite;
    }
    public String getFlagUrl() {
        return flagUrl;
    }
    public String getCode() {
        return code;
    }
    public String getName() {
        return name;
    }
    public String getSymbol() {
        return symbol;
    }
    public boolean isFavorite() {
        return favorite;
    }
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
