/*
 * Declares two separate boolean queries, isEnabled and isForced, for implementers.
 */
package app.core;

public interface DualBooleanFlag {
   boolean isEnabled();

   boolean isForced();
}
