/*
 * Callback that receives a single new value whenever a constraint's state changes.
 */
package app.constraints;

public interface ConstraintChangeListener<T> {
    void onConstraintChanged(T value);
}
