/*
 * Defines three enum constants, COROUTINE_SUSPENDED, UNDECIDED and RESUMED, carrying no further
 * data.
 */
package app.coroutine2;

public enum SuspendState {
   COROUTINE_SUSPENDED,
   UNDECIDED,
   RESUMED
}
