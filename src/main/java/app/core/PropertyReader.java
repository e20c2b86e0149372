/*
 * Looks up a property value by name and returns it as an Object.
 */
package app.core;

public abstract interface PropertyReader
{
  public abstract Object getProperty(String name);
}
