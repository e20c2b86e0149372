/*
 * A DataHolder that holds nothing: getData returns null, with a shared INSTANCE.
 */
package app.state;

public final class EmptyState extends DataHolder {
    public static final EmptyState INSTANCE = new EmptyState();

    public EmptyState() { super(); }

    @Override
    public Void getData() { return null; }
}
