/*
 * A generic no-argument getter that returns a V.
 */
package app.core;

public abstract interface Supplier2<V>
{
  public abstract V get();
}
