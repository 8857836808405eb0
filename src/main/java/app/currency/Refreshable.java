/*
 * Single-method callback interface; each implementer decides what refresh() does.
 */
package app.currency;

public interface Refreshable {
    public void refresh();
}
