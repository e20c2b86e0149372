/*
 * Abstract base whose subclasses supply a single perform step to run.
 */
package app.apiclient;

public abstract class BaseOperation {
  public abstract void perform();
}
