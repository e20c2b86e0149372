/*
 * Shared BiConsumer that casts its first argument to java9.util.StringJoiner and adds the second,
 * cast to CharSequence, as the next joined part; other types throw ClassCastException.
 */
package java9.util.stream;

import java9.util.StringJoiner;
import java9.util.function.BiConsumer;


public final class StringJoinerAdder implements java9.util.function.BiConsumer {
    public static final StringJoinerAdder INSTANCE = new StringJoinerAdder();

    @Override
    public final void accept(Object joiner, Object text) {
        ((StringJoiner) joiner).add((CharSequence) text);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
