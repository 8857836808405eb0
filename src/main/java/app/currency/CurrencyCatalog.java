/*
 * Supplies the app's fixed currency catalogue and a few small shared helpers. getCurrencies builds
 * a new list of 165 Country entries on every call. Each entry pairs a flag image address, formed
 * from the static baseUrl, with a code, a display name, a symbol string and a false flag.
 * getCurrencyMap re-indexes that same list by getCode() for lookups. getFlagOptions returns a
 * Glide request configuration for drawing the flag images, and getCurrentDateUtc gives today's
 * date as a yyyy-MM-dd string in UTC. No instance state is kept, so the methods can be called in
 * any order and any number of times.
 */
package app.currency;

import com.netroz.forex.CurrencyConverter.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Holds no instance fields. The only shared state is the static baseUrl, which is public and not
 * final, so any code may reassign it. Every later getCurrencies call then builds flag addresses
 * from the new value, while lists already built keep their old strings.
 */
public class CurrencyCatalog {
    // Base location of the flag images
    public static String baseUrl = "https://flags.example/Forex/";
    /**
     * Returns a raw ArrayList holding Country objects, so callers must cast elements themselves,
     * as getCurrencyMap does. A new list and new Country objects are built on each call, so
     * changes one caller makes to the list or its entries never reach another caller. Entries are
     * added in ascending order of the three-letter code, which gives the list a stable order. Each
     * flag address is concatenated at call time; for EUR it is baseUrl followed by
     * european_union.png.
     */
    public ArrayList getCurrencies() {
        ArrayList currencies = new ArrayList();
        // Each constructor call passes, in order: the flag image address, the code, the display
        // name, the symbol string, and false. Every entry in this method passes false as the last
        // argument.
        currencies.add(new Country(baseUrl + "united_arab_emirates.png","AED","United Arab Emirates Dirham", "AED", false));
        currencies.add(new Country(baseUrl + "afghanistan.png","AFN","Afghan Afghani", "\u060B", false));
        currencies.add(new Country(baseUrl + "albania.png","ALL","Albanian Lek", "Lek", false));
        currencies.add(new Country(baseUrl + "armenia.png","AMD","Armenian Dram", "\u0564\u0580", false));
        currencies.add(new Country(baseUrl + "netherlands.png","ANG","Netherlands Antillean Guilder", "\u0192", false));
        currencies.add(new Country(baseUrl + "angola.png","AOA","Angolan Kwanza", "Kz", false));
        // Symbol strings are not unique: "$" is used by many entries, such as ARS, AUD and USD.
        // Only the code tells entries apart.
        currencies.add(new Country(baseUrl + "argentina.png","ARS","Argentine Peso", "$", false));
        currencies.add(new Country(baseUrl + "australia.png","AUD","Australian Dollar", "$", false));
        currencies.add(new Country(baseUrl + "aruba.png","AWG","Aruban Florin", "\u0192", false));
        currencies.add(new Country(baseUrl + "azerbaijan.png","AZN","Azerbaijani Manat", "\u20BC", false));
        currencies.add(new Country(baseUrl + "bosnia_and_herzegovina.png","BAM","Bosnia-Herzegovina Convertible Mark", "KM", false));
        currencies.add(new Country(baseUrl + "barbados.png","BBD","Barbadian Dollar", "$", false));
        currencies.add(new Country(baseUrl + "bangladesh.png","BDT","Bangladeshi Taka", "\u09F3", false));
        currencies.add(new Country(baseUrl + "bulgaria.png","BGN","Bulgarian Lev", "\u043B\u0432", false));
        currencies.add(new Country(baseUrl + "bahrain.png","BHD","Bahraini Dinar", "\u062F.\u0628", false));
        currencies.add(new Country(baseUrl + "burundi.png","BIF","Burundian Franc", "FBu", false));
        currencies.add(new Country(baseUrl + "bermuda.png","BMD","Bermudan Dollar", "$", false));
        currencies.add(new Country(baseUrl + "brunei.png","BND","Brunei Dollar", "$", false));
        currencies.add(new Country(baseUrl + "bolivia.png","BOB","Bolivian Boliviano", "$b", false));
        currencies.add(new Country(baseUrl + "brazil.png","BRL","Brazilian Real", "R$", false));
        currencies.add(new Country(baseUrl + "bahamas.png","BSD","Bahamian Dollar", "$", false));
        // BTC sits among the national currencies in code order and is built like any other entry,
        // with bitcoin.png as its flag file.
        currencies.add(new Country(baseUrl + "bitcoin.png","BTC","Bitcoin", "\u20BF", false));
        currencies.add(new Country(baseUrl + "bhutan.png","BTN","Bhutanese Ngultrum", "Nu.", false));
        currencies.add(new Country(baseUrl + "botswana.png","BWP","Botswanan Pula", "P", false));
        // Some flag files are shared. BYN and BYR both point to belarus.png, CLF and CLP share
        // chile.png, CUC and CUP share cuba.png, and ZMK and ZMW share zambia.png. The image alone
        // therefore cannot identify a currency.
        currencies.add(new Country(baseUrl + "belarus.png","BYN","New Belarusian Ruble", "Br", false));
        currencies.add(new Country(baseUrl + "belarus.png","BYR","Belarusian Ruble", "Br", false));
        currencies.add(new Country(baseUrl + "belize.png","BZD","Belize Dollar", "$", false));
        currencies.add(new Country(baseUrl + "canada.png","CAD","Canadian Dollar", "$", false));
        currencies.add(new Country(baseUrl + "democratic_republic_of_congo.png","CDF","Congolese Franc", "FC", false));
        currencies.add(new Country(baseUrl + "switzerland.png","CHF","Swiss Franc", "CHF", false));
        currencies.add(new Country(baseUrl + "chile.png","CLF","Chilean Unit of Account (UF)", "$", false));
        currencies.add(new Country(baseUrl + "chile.png","CLP","Chilean Peso", "$", false));
        currencies.add(new Country(baseUrl + "china.png","CNY","Chinese Yuan", "\u00A5", false));
        currencies.add(new Country(baseUrl + "colombia.png","COP","Colombian Peso", "$", false));
        // Non-ASCII characters in names and symbols are written as Java Unicode escapes, so the
        // source stays ASCII while the runtime strings hold the actual characters.
        currencies.add(new Country(baseUrl + "costa_rica.png","CRC","Costa Rican Col\u00f3n", "\u20A1", false));
        currencies.add(new Country(baseUrl + "cuba.png","CUC","Cuban Convertible Peso", "$", false));
        currencies.add(new Country(baseUrl + "cuba.png","CUP","Cuban Peso", "$", false));
        currencies.add(new Country(baseUrl + "cape_verde.png","CVE","Cape Verdean Escudo", "$", false));
        currencies.add(new Country(baseUrl + "czech_republic.png","CZK","Czech Republic Koruna", "K\u010d", false));
        currencies.add(new Country(baseUrl + "djibouti.png","DJF","Djiboutian Franc", "Fdj", false));
        currencies.add(new Country(baseUrl + "denmark.png","DKK","Danish Krone", "Kr.", false));
        currencies.add(new Country(baseUrl + "dominican_republic.png","DOP","Dominican Peso", "$", false));
        currencies.add(new Country(baseUrl + "algeria.png","DZD","Algerian Dinar", "\u062F\u062C", false));
        currencies.add(new Country(baseUrl + "egypt.png","EGP","Egyptian Pound", "\u00A3", false));
        currencies.add(new Country(baseUrl + "eritrea.png","ERN","Eritrean Nakfa", "\u1293\u1255\u134B", false));
        currencies.add(new Country(baseUrl + "ethiopia.png","ETB","Ethiopian Birr", "\u1265\u122D", false));
        // EUR matches the fallback code in CurrencyPrefs.getDefaultCurrency. Removing or renaming
        // this entry would leave that default without a catalogue entry.
        currencies.add(new Country(baseUrl + "european_union.png","EUR","Euro", "\u20AC", false));
        currencies.add(new Country(baseUrl + "fiji.png","FJD","Fijian Dollar", "$", false));
        currencies.add(new Country(baseUrl + "falkland_islands.png","FKP","Falkland Islands Pound", "\u00A3", false));
        currencies.add(new Country(baseUrl + "united_kingdom.png","GBP","British Pound Sterling", "\u00A3", false));
        currencies.add(new Country(baseUrl + "georgia.png","GEL","Georgian Lari", "\u10DA", false));
        currencies.add(new Country(baseUrl + "guernsey.png","GGP","Guernsey Pound", "\u00A3", false));
        currencies.add(new Country(baseUrl + "ghana.png","GHS","Ghanaian Cedi", "GH\u20B5", false));
        currencies.add(new Country(baseUrl + "gibraltar.png","GIP","Gibraltar Pound", "\u00A3", false));
        currencies.add(new Country(baseUrl + "gambia.png","GMD","Gambian Dalasi", "D", false));
        currencies.add(new Country(baseUrl + "guinea.png","GNF","Guinean Franc", "FG", false));
        currencies.add(new Country(baseUrl + "guatemala.png","GTQ","Guatemalan Quetzal", "Q", false));
        currencies.add(new Country(baseUrl + "guyana.png","GYD","Guyanaese Dollar", "$", false));
        currencies.add(new Country(baseUrl + "hong_kong.png","HKD","Hong Kong Dollar", "\u5143", false));
        currencies.add(new Country(baseUrl + "honduras.png","HNL","Honduran Lempira", "L", false));
        currencies.add(new Country(baseUrl + "croatia.png","HRK","Croatian Kuna", "kn", false));
        currencies.add(new Country(baseUrl + "haiti.png","HTG","Haitian Gourde", "G", false));
        currencies.add(new Country(baseUrl + "hungary.png","HUF","Hungarian Forint", "Ft", false));
        currencies.add(new Country(baseUrl + "indonesia.png","IDR","Indonesian Rupiah", "Rp", false));
        currencies.add(new Country(baseUrl + "israel.png","ILS","Israeli New Sheqel", "\u20AA", false));
        currencies.add(new Country(baseUrl + "isle_of_man.png","IMP","Manx pound", "\u00A3", false));
        currencies.add(new Country(baseUrl + "india.png","INR","Indian Rupee", "\u20B9", false));
        currencies.add(new Country(baseUrl + "iraq.png","IQD","Iraqi Dinar", "\u0639.\u062f", false));
        currencies.add(new Country(baseUrl + "iran.png","IRR","Iranian Rial", "\uFDFC", false));
        currencies.add(new Country(baseUrl + "iceland.png","ISK","Icelandic Kr\u00f3na", "kr", false));
        currencies.add(new Country(baseUrl + "jersey.png","JEP","Jersey Pound", " \u00A3", false));
        currencies.add(new Country(baseUrl + "jamaica.png","JMD","Jamaican Dollar", "$", false));
        currencies.add(new Country(baseUrl + "jordan.png","JOD","Jordanian Dinar", "\u062F.\u0627", false));
        currencies.add(new Country(baseUrl + "japan.png","JPY","Japanese Yen", "\u00A5", false));
        currencies.add(new Country(baseUrl + "kenya.png","KES","Kenyan Shilling", "KSh,", false));
        currencies.add(new Country(baseUrl + "kyrgyzstan.png","KGS","Kyrgystani Som", "\u043B\u0432", false));
        currencies.add(new Country(baseUrl + "cambodia.png","KHR","Cambodian Riel", "\u17DB", false));
        currencies.add(new Country(baseUrl + "comoros.png","KMF","Comorian Franc", "CF", false));
        currencies.add(new Country(baseUrl + "north_korea.png","KPW","North Korean Won", "\u20A9", false));
        currencies.add(new Country(baseUrl + "south_korea.png","KRW","South Korean Won", "\u20A9", false));
        currencies.add(new Country(baseUrl + "kuwait.png","KWD","Kuwaiti Dinar", "\u062F.\u0643", false));
        currencies.add(new Country(baseUrl + "cayman_islands.png","KYD","Cayman Islands Dollar", "$", false));
        currencies.add(new Country(baseUrl + "kazakhstan.png","KZT","Kazakhstani Tenge", "\u20B8", false));
        currencies.add(new Country(baseUrl + "laos.png","LAK","Laotian Kip", "\u20AD", false));
        currencies.add(new Country(baseUrl + "lebanon.png","LBP","Lebanese Pound", "\u00A3", false));
        currencies.add(new Country(baseUrl + "sri_lanka.png","LKR","Sri Lankan Rupee", "Rs", false));
        currencies.add(new Country(baseUrl + "liberia.png","LRD","Liberian Dollar", "L$", false));
        currencies.add(new Country(baseUrl + "lesotho.png","LSL","Lesotho Loti", "L", false));
        currencies.add(new Country(baseUrl + "lithuania.png","LTL","Lithuanian Litas", "Lt", false));
        currencies.add(new Country(baseUrl + "latvia.png","LVL","Latvian Lats", "Ls", false));
        currencies.add(new Country(baseUrl + "libya.png","LYD","Libyan Dinar", "\u0644.\u062F", false));
        currencies.add(new Country(baseUrl + "morocco.png","MAD","Moroccan Dirham", "DH", false));
        currencies.add(new Country(baseUrl + "moldova.png","MDL","Moldovan Leu", "L", false));
        currencies.add(new Country(baseUrl + "madagascar.png","MGA","Malagasy Ariary", "Ar", false));
        currencies.add(new Country(baseUrl + "macedonia.png","MKD","Macedonian Denar", "\u0434\u0435\u043D", false));
        currencies.add(new Country(baseUrl + "myanmar.png","MMK","Myanma Kyat", "K", false));
        currencies.add(new Country(baseUrl + "mongolia.png","MNT","Mongolian Tugrik", "\u20AE", false));
        currencies.add(new Country(baseUrl + "macao.png","MOP","Macanese Pataca", "MOP$", false));
        currencies.add(new Country(baseUrl + "mauritania.png","MRO","Mauritanian Ouguiya", "UM", false));
        currencies.add(new Country(baseUrl + "mauritius.png","MUR","Mauritian Rupee", "\u20A8", false));
        currencies.add(new Country(baseUrl + "maldives.png","MVR","Maldivian Rufiyaa", "Rf", false));
        currencies.add(new Country(baseUrl + "malawi.png","MWK","Malawian Kwacha", "MK", false));
        currencies.add(new Country(baseUrl + "mexico.png","MXN","Mexican Peso", "$", false));
        currencies.add(new Country(baseUrl + "malaysia.png","MYR","Malaysian Ringgit", "RM", false));
        currencies.add(new Country(baseUrl + "mozambique.png","MZN","Mozambican Metical", "MT", false));
        currencies.add(new Country(baseUrl + "namibia.png","NAD","Namibian Dollar", "$", false));
        currencies.add(new Country(baseUrl + "nigeria.png","NGN","Nigerian Naira", "\u20A6", false));
        currencies.add(new Country(baseUrl + "nicaragua.png","NIO","Nicaraguan C\u00f3rdoba", "C$", false));
        currencies.add(new Country(baseUrl + "norway.png","NOK","Norwegian Krone", "kr", false));
        currencies.add(new Country(baseUrl + "nepal.png","NPR","Nepalese Rupee", "\u20A8", false));
        currencies.add(new Country(baseUrl + "new_zealand.png","NZD","New Zealand Dollar", " $", false));
        currencies.add(new Country(baseUrl + "oman.png","OMR","Omani Rial", "\uFDFC", false));
        currencies.add(new Country(baseUrl + "panama.png","PAB","Panamanian Balboa", "B/.", false));
        currencies.add(new Country(baseUrl + "peru.png","PEN","Peruvian Nuevo Sol", "S/.", false));
        currencies.add(new Country(baseUrl + "papua_new_guinea.png","PGK","Papua New Guinean Kina", "K", false));
        currencies.add(new Country(baseUrl + "philippines.png","PHP","Philippine Peso", "\u20B1", false));
        currencies.add(new Country(baseUrl + "pakistan.png","PKR","Pakistani Rupee", "\u20A8", false));
        currencies.add(new Country(baseUrl + "poland.png","PLN","Polish Zloty", "z\u0142", false));
        currencies.add(new Country(baseUrl + "paraguay.png","PYG","Paraguayan Guarani", "Gs", false));
        currencies.add(new Country(baseUrl + "qatar.png","QAR","Qatari Rial", "\uFDFC", false));
        currencies.add(new Country(baseUrl + "romania.png","RON","Romanian Leu", "lei", false));
        currencies.add(new Country(baseUrl + "serbia.png","RSD","Serbian Dinar", "\u0414\u0438\u043D.", false));
        currencies.add(new Country(baseUrl + "russia.png","RUB","Russian Ruble", "\u20BD", false));
        currencies.add(new Country(baseUrl + "rwanda.png","RWF","Rwandan Franc", "FRw", false));
        currencies.add(new Country(baseUrl + "saudi_arabia.png","SAR","Saudi Riyal", "\uFDFC", false));
        currencies.add(new Country(baseUrl + "solomon_islands.png","SBD","Solomon Islands Dollar", "Si$", false));
        currencies.add(new Country(baseUrl + "seychelles.png","SCR","Seychellois Rupee", "\u20A8", false));
        currencies.add(new Country(baseUrl + "sudan.png","SDG","Sudanese Pound", "\u062C.\u0633.", false));
        currencies.add(new Country(baseUrl + "sweden.png","SEK","Swedish Krona", "kr", false));
        currencies.add(new Country(baseUrl + "singapore.png","SGD","Singapore Dollar", "$", false));
        currencies.add(new Country(baseUrl + "saint_helena.png","SHP","Saint Helena Pound", "\u00A3", false));
        currencies.add(new Country(baseUrl + "sierra_leone.png","SLL","Sierra Leonean Leone", "Le", false));
        currencies.add(new Country(baseUrl + "somalia.png","SOS","Somali Shilling", "S", false));
        currencies.add(new Country(baseUrl + "suriname.png","SRD","Surinamese Dollar", "$", false));
        currencies.add(new Country(baseUrl + "sao_tome_and_prince.png","STD","S\u00e3o Tom\u00e9 and Pr\u00edncipe Dobra", "Db", false));
        currencies.add(new Country(baseUrl + "el_salvador.png","SVC","Salvadoran Col\u00f3n", "\u20A1", false));
        currencies.add(new Country(baseUrl + "syria.png","SYP","Syrian Pound", "\u00A3", false));
        currencies.add(new Country(baseUrl + "swaziland.png","SZL","Swazi Lilangeni", "E", false));
        currencies.add(new Country(baseUrl + "thailand.png","THB","Thai Baht", "\u0E3F", false));
        currencies.add(new Country(baseUrl + "tajikistan.png","TJS","Tajikistani Somoni", "\u0405M", false));
        currencies.add(new Country(baseUrl + "turkmenistan.png","TMT","Turkmenistani Manat", "T", false));
        currencies.add(new Country(baseUrl + "tunisia.png","TND","Tunisian Dinar", "\u062F.\u062A", false));
        currencies.add(new Country(baseUrl + "tonga.png","TOP","Tongan Pa\u02bBanga", "T$", false));
        currencies.add(new Country(baseUrl + "turkey.png","TRY","Turkish Lira", "\u20BA", false));
        currencies.add(new Country(baseUrl + "trinidad.png","TTD","Trinidad and Tobago Dollar", "TT$", false));
        currencies.add(new Country(baseUrl + "taiwan.png","TWD","New Taiwan Dollar", "NT$", false));
        currencies.add(new Country(baseUrl + "tanzania.png","TZS","Tanzanian Shilling", "TSh", false));
        currencies.add(new Country(baseUrl + "ukraine.png","UAH","Ukrainian Hryvnia", "\u20B4", false));
        currencies.add(new Country(baseUrl + "uganda.png","UGX","Ugandan Shilling", "USh", false));
        currencies.add(new Country(baseUrl + "united_states.png","USD","United States Dollar", "$", false));
        currencies.add(new Country(baseUrl + "uruguay.png","UYU","Uruguayan Peso", "$U", false));
        currencies.add(new Country(baseUrl + "uzbekistan.png","UZS","Uzbekistan Som", "\u043B\u0432", false));
        currencies.add(new Country(baseUrl + "venezuela.png","VEF","Venezuelan Bol\u00edvar Fuerte", "Bs", false));
        currencies.add(new Country(baseUrl + "vietnam.png","VND","Vietnamese Dong", "\u20AB", false));
        currencies.add(new Country(baseUrl + "vanuatu.png","VUV","Vanuatu Vatu", "VT", false));
        currencies.add(new Country(baseUrl + "samoa.png","WST","Samoan Tala", "WS$", false));
        currencies.add(new Country(baseUrl + "republic_of_the_congo.png","XAF","CFA Franc BEAC", "FCFA", false));
        currencies.add(new Country(baseUrl + "antigua_and_barbuda.png","XCD","East Caribbean Dollar", "$", false));
        currencies.add(new Country(baseUrl + "senegal.png","XOF","CFA Franc BCEAO", "\u20AC", false));
        currencies.add(new Country(baseUrl + "france.png","XPF","CFP Franc", "\u20A3", false));
        currencies.add(new Country(baseUrl + "yemen.png","YER","Yemeni Rial", "\uFDFC", false));
        currencies.add(new Country(baseUrl + "south_africa.png","ZAR","South African Rand", "R", false));
        currencies.add(new Country(baseUrl + "zambia.png","ZMK","Zambian Kwacha (pre-2013)", "ZK", false));
        currencies.add(new Country(baseUrl + "zambia.png","ZMW","Zambian Kwacha", "ZK", false));
        // This is the last entry. The code strings run strictly upward from AED to ZWL, so no two
        // entries share a code string.
        currencies.add(new Country(baseUrl + "zimbabwe.png","ZWL","Zimbabwean Dollar", "$", false));
        // The caller owns the returned list; this class keeps no reference to it.
        return currencies;
    }
    /**
     * Builds a lookup from getCode() to Country by walking a fresh getCurrencies list. Each call
     * therefore constructs all 165 entries again and returns a new raw HashMap. The map has no
     * defined iteration order, so code order is only available from the list.
     */
    public HashMap getCurrencyMap() {
        HashMap currencyMap = new HashMap();
        ArrayList currencies = getCurrencies();
        // The raw list is cast to ArrayList<Country> only for the loop. The cast is unchecked, so
        // an element of another type would throw ClassCastException when read here.
        for (Country country : (ArrayList<Country>)currencies) {
            // put replaces any earlier value for an equal key, so if two entries gave equal codes,
            // only the later one in list order would remain. The code strings in getCurrencies are
            // all different, so when getCode returns that string the map ends up with one key per
            // entry.
            currencyMap.put(country.getCode(), country);
        }
        return currencyMap;
    }
    /**
     * Returns a new Glide RequestOptions on each call, so a caller adding options to it does not
     * affect other callers. The flag gets center-crop and circle-crop transformations.
     * DiskCacheStrategy.ALL caches both the downloaded data and the transformed result on disk, so
     * later loads of the same flag can be served from disk. R.drawable.ic_error is shown when a
     * load fails, for example when a flag address cannot be reached.
     */
    public RequestOptions getFlagOptions() {
        return new RequestOptions()
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_error);
    }
    /**
     * Formats the current instant as a date in UTC rather than the device zone, so the result can
     * differ from the local calendar day. At 22:00 local time in a zone five hours behind UTC, it
     * is already 03:00 the next day in UTC, and the next day's date is returned.
     */
    public String getCurrentDateUtc() {
        // MM is the month, where mm would be minutes; the pattern gives a four-digit year, then a
        // two-digit month and day, joined by hyphens.
        String dateFormatPattern = "yyyy-MM-dd";
        // A new formatter is made per call. SimpleDateFormat keeps mutable internal state, so not
        // sharing one keeps concurrent calls from interfering.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatPattern);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // DateFormat.format accepts any Number as milliseconds since the epoch, so the boxed Long
        // is formatted directly without building a Date.
        Long timestamp = System.currentTimeMillis();
        return sdf.format(timestamp);
    }
}
