/*
 * Static helpers that take an AbstractImmutableList as their first argument. subList hands the
 * range to its immutableSubList, while subListView wraps the list in a new SubList over the same
 * index range.
 */
package collections.immutable;

import java.util.List;

public final class ImmutableListKt {
    public static List subList(AbstractImmutableList $this$subList, int fromIndex, int toIndex) {
        return $this$subList.immutableSubList(fromIndex, toIndex);
    }

    public static AbstractImmutableList subListView(AbstractImmutableList $this$subListView, int fromIndex, int toIndex) {
        return new AbstractImmutableList.SubList<>($this$subListView, fromIndex, toIndex);
    }
}
