/*
 * Declares one boolean query, isEnabled, for implementers to answer.
 */
package app.core;

public interface BooleanFlag {
   boolean isEnabled();
}
