/*
 * Static helpers that work on a LongStream passed in as thiz. dropWhile and takeWhile wrap thiz's
 * spliterator in a WhileOps spliterator, keep thiz's parallel setting and attach, through onClose,
 * the handler StreamSupport.closeHandler builds from thiz. empty and of build new sequential
 * streams, and the remaining methods simply forward to thiz.
 */
package java9.util.stream;

import java.util.Iterator;

import java9.util.Objects;
import java9.util.Spliterator;
import java9.util.Spliterators;

public final class LongStreamHelper {

    public static LongStream dropWhile(LongStream thiz, java9.util.function.LongPredicate predicate) {
        // Checked before thiz.spliterator() is called, so a null predicate throws
        // NullPointerException without touching the source.
        Objects.requireNonNull(predicate);
        return StreamSupport.longStream(
                new WhileOps.UnorderedWhileSpliterator.OfLong.Dropping(
                        thiz.spliterator(),
                        true,
                        predicate),
                thiz.isParallel()).onClose(StreamSupport.closeHandler(thiz));
    }

    public static Iterator iterator(LongStream thiz) {
        return thiz.iterator();
    }

    public static BaseStream asParallel(LongStream thiz) {
        return thiz.parallel();
    }

    public static BaseStream asSequential(LongStream thiz) {
        return thiz.sequential();
    }

    public static Spliterator spliterator(LongStream thiz) {
        return thiz.spliterator();
    }

    public static LongStream takeWhile(LongStream thiz, java9.util.function.LongPredicate predicate) {
        // Same ordering as in dropWhile: the null check runs before the source spliterator is
        // taken.
        Objects.requireNonNull(predicate);
        return StreamSupport.longStream(
                new WhileOps.UnorderedWhileSpliterator.OfLong.Taking(
                        thiz.spliterator(),
                        true,
                        predicate),
                thiz.isParallel()).onClose(StreamSupport.closeHandler(thiz));
    }

    public static LongStream empty() {
        return StreamSupport.longStream(Spliterators.emptyLongSpliterator(), false);
    }

    /**
     * Passes a Streams.LongStreamBuilderImpl built from element as the spliterator of a sequential
     * stream, the false flag keeping it non-parallel.
     */
    public static LongStream of(long element) {
        return StreamSupport.longStream(
                new Streams.LongStreamBuilderImpl(element),
                false);
    }
}
