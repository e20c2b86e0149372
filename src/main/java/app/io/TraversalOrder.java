/*
 * Two orders for walking a tree: top-down or bottom-up.
 */
package app.io;

public enum TraversalOrder {
    TOP_DOWN,
    BOTTOM_UP
}
