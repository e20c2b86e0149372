/*
 * Composition data exposing its top-level groups and whether it holds none.
 */
package app.compose.tooling;

public interface CompositionData {
    Iterable<CompositionGroup> getCompositionGroups();

    boolean isEmpty();
}
