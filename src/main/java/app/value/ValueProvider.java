/*
 * Contract for supplying a single String value on request.
 */
package app.value;

public interface ValueProvider {

    String getValue();
}
