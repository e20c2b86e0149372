/*
 * One group of composition data: its child groups and slot data, with identity, key, node and
 * source info.
 */
package app.compose.tooling;

public interface CompositionGroup extends CompositionData {
    @Override
    Iterable<CompositionGroup> getCompositionGroups();

    Iterable<Object> getData();

    Object getIdentity();

    Object getKey();

    Object getNode();

    String getSourceInfo();

    @Override
    boolean isEmpty();
}
