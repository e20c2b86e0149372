/*
 * Callback handed a context and a provider, answering with a boolean.
 */
package app.callback;

public interface ResultListener {
    boolean onResultProvided(Object context, Object provider);
}
