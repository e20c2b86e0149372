/*
 * Marks a read-only Collection by joining Collection with ReadOnlyMarker, adding no members of its
 * own.
 */
package collections.immutable;

import java.util.Collection;

import markers.ReadOnlyMarker;

public interface ImmutableCollection<E> extends Collection<E>, ReadOnlyMarker {
}
