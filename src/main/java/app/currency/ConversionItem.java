package app.currency;

/**
 * One conversion row: the target country, the amount converted into its currency, and the rate of
 * one unit of it in the base currency.
 */
public class ConversionItem {
    private Country country;
    private double convertedValue;
    /**
     * Base-currency units per one unit of this currency: at a USD rate of 1.2 against EUR this is
     * 0.8333.
     */
    private double rate;
    public ConversionItem(Country country, double convertedValue, double rate) {
        this.country = country;
        this.convertedValue = convertedValue;
        this.rate = rate;
    }
    public Country getCountry() {
        return country;
    }
    public double getConvertedValue() {
        return convertedValue;
    }
    public double getRate() {
        return rate;
    }
}
