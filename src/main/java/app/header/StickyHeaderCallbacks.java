/*
 * Callbacks a list uses to tell which items are headers, which header applies to an item, and how
 * to inflate and fill it.
 */
package app.header;

import android.view.View;

public interface StickyHeaderCallbacks {
    int getHeaderLayout(int headerPosition);

    void bindHeaderData(View header, int headerPosition);

    int getHeaderPositionForItem(int itemPosition);

    boolean isHeader(int itemPosition);
}
