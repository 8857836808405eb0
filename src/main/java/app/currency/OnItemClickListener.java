/*
 * Callbacks RecyclerTouchListener uses to report a tap or a long press on a row, along with that
 * row's adapter position.
 */
package app.currency;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
