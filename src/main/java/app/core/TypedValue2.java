/*
 * An empty marker interface whose type parameter must implement Sized.
 */
package app.core;

public abstract interface TypedValue2<T extends Sized> {}
