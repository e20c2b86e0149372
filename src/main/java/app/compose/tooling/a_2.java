package app.compose.tooling;

/**
 * A tree of composition groups that can be walked from the root.
 */
public interface a_2 {
    Iterable<c_2> getCompositionGroups();

    boolean isEmpty();
}
