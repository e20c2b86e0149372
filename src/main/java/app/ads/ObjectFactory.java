/*
 * Generic one-method factory that maps an input object to a new instance.
 */
package app.ads;

public interface ObjectFactory {
    Object newInstance(Object input);
}
