package runtime.snapshot;

/**
 * StateRecord is a linked list element of a state value.
 */
public abstract class StateRecord {
    public StateRecord next;
    /**
     * Each new record is stamped with the id of the snapshot current at creation time.
     */
    public int snapshotId = Snapshots.currentSnapshot().getId();

    // Create a new uninitialized instance of same record type.
    public abstract StateRecord create();

    // Copy value from the specified state.
    public abstract void assign(StateRecord value);

    /**
     * These accessors read and write the same public fields directly, so they add no checks.
     */
    public final StateRecord getNext$runtime_release() {
        return this.next;
    }

    public final void setNext$runtime_release(StateRecord next) {
        this.next = next;
    }

    public final int getSnapshotId$runtime_release() {
        return this.snapshotId;
    }

    public final void setSnapshotId$runtime_release(int snapshotId) {
        this.snapshotId = snapshotId;
    }
}
