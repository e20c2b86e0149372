/*
 * Anything that reports an int size.
 */
package app.core;

public abstract interface Sized
{
  public abstract int size();
}
