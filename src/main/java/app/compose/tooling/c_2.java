package app.compose.tooling;

/**
 * A single group: children, data, identity, key, node and source info.
 */
public interface c_2 extends a_2 {
    @Override
    Iterable<c_2> getCompositionGroups();

    Iterable<Object> getData();

    Object getIdentity();

    Object getKey();

    Object getNode();

    String getSourceInfo();

    @Override
    boolean isEmpty();
}
