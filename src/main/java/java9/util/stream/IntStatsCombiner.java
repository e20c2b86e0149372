/*
 * Shared BiConsumer that casts both arguments to java9.util.IntSummaryStatistics and calls combine
 * on the first with the second; other types throw ClassCastException.
 */
package java9.util.stream;

import java9.util.IntSummaryStatistics;
import java9.util.function.BiConsumer;


public final class IntStatsCombiner implements java9.util.function.BiConsumer {
    public static final IntStatsCombiner INSTANCE = new IntStatsCombiner();

    @Override
    public final void accept(Object target, Object other) {
        ((IntSummaryStatistics) target).combine((IntSummaryStatistics) other);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
