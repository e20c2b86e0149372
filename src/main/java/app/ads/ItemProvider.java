/*
 * Generic interface that returns a NumberedItem-typed element for an int index.
 */
package app.ads;

public interface ItemProvider <E extends NumberedItem> {
    public E getItem(int i);
}
