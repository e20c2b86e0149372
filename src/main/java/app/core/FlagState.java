/*
 * Two boolean queries, one for being enabled and one for being overridden.
 */
package app.core;

public abstract interface FlagState
{
  public abstract boolean isEnabled();
  
  public abstract boolean isOverridden();
}
