/*
 * A Set that is also an ImmutableCollection, adding no members of its own.
 */
package collections.immutable;

import java.util.Set;

import markers.ReadOnlyMarker;

public interface ImmutableSet<E> extends Set<E>, ImmutableCollection<E>, ReadOnlyMarker {
}
