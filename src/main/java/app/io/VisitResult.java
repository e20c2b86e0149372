/*
 * Two results a visit can return: skip or terminate.
 */
package app.io;

public enum VisitResult {
    SKIP,
    TERMINATE
}
