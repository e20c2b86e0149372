/*
 * The four edges of a box, naming the sides start and end rather than left and right.
 */
package app.sheet;

public enum Edge {
    Top,
    End,
    Bottom,
    Start,
}
