package app.state;

// Represents a value inside DataHolder as a state
public final class ValueState<T> extends DataHolder<T> {
    /**
     * Public and final, and the same object that getData returns.
     */
    public final T value;
    public ValueState(T value) { super(); this.value = value; }
    @Override
    public T getData() { return value; }
}
