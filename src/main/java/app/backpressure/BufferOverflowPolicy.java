/*
 * Lists three buffer overflow choices; ordinal() follows declared order, ERROR first.
 */
package app.backpressure;

public enum BufferOverflowPolicy {
    ERROR,

    DROP_OLDEST,

    DROP_LATEST
}
