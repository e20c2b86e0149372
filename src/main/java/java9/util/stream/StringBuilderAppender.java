/*
 * Shared BiConsumer that appends its second argument, cast to CharSequence, to its first, cast to
 * StringBuilder; a null text appends the characters null, as StringBuilder.append does.
 */
package java9.util.stream;

import java9.util.function.BiConsumer;


public final class StringBuilderAppender implements java9.util.function.BiConsumer {
    public static final StringBuilderAppender INSTANCE = new StringBuilderAppender();

    @Override
    public final void accept(Object builder, Object text) {
        ((StringBuilder) builder).append((CharSequence) text);
    }

    @Override
    public BiConsumer andThen(BiConsumer consumer) {
        return java9.util.function.BiConsumer.super.andThen(consumer);
    }
}
