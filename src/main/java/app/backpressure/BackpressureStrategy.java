/*
 * Lists five backpressure modes; ordinal() follows declared order, MISSING first.
 */
package app.backpressure;

public enum BackpressureStrategy {
    MISSING,

    ERROR,

    BUFFER,

    DROP,

    LATEST
}
