/*
 * Declares string-keyed operations: query, mark shown, and set an uncertain price line.
 */
package app.pricing2;

public interface LinePriceDialogStore {
    boolean canShowLinePriceFinalizationDialog_9lGXn8w(String str);

    void linePriceFinalizationDialogIsShown_9lGXn8w(String str);

    void setUncertainPriceLine_9lGXn8w(String str);
}
