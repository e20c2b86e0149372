/*
 * Passes a CountedValues' getValues() result to SmartPreviewHeaderItem.count and returns that
 * count.
 */
package app.collections2;

import values.SmartPreviewHeaderItem;

public final class CollectionCounts {
    public static int countValues(CountedValues countedValues) {
        return SmartPreviewHeaderItem.count(countedValues.getValues());
    }
}
