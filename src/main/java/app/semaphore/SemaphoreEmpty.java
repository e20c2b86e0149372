/*
 * Holds a value in the field named locked; toString shows it as Empty[value].
 */
package app.semaphore;

public final class SemaphoreEmpty {
    public final Object locked;

    public SemaphoreEmpty(Object locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        return "Empty[" + locked + "]";
    }
}
