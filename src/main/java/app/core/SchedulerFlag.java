/*
 * A single boolean query that SchedulerCleanupFlag implements.
 */
package app.core;

public abstract interface SchedulerFlag
{
  public abstract boolean isEnabled();
}
