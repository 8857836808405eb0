/*
 * Wraps the given HashMap without copying it and exposes only get, which returns null for absent
 * keys.
 */
package app.currency;

import java.util.HashMap;

public class ValueMap {
    private HashMap map;
    public ValueMap(HashMap map) {
        this.map = map;
    }
    public Object get(String key) {
        return this.map.get(key);
    }
}
