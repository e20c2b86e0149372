package app.state;

/**
 * Separate from EmptyState, although both hand null to the parent.
 */
public final class AbsentState extends DataHolder2 {
    public static final AbsentState INSTANCE = new AbsentState();

    /**
     * Public constructor, so code that needs one instance should use INSTANCE.
     */
    public AbsentState() { super(null); }

    @Override
    public Void getData() { return null; }
}
