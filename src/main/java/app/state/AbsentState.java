package app.state;

/**
 * Separate from EmptyState, although both hold no data.
 */
public final class AbsentState extends DataHolder {
    public static final AbsentState INSTANCE = new AbsentState();

    /**
     * Public constructor, so code that needs one instance should use INSTANCE.
     */
    public AbsentState() { super(); }

    @Override
    public Void getData() { return null; }
}
