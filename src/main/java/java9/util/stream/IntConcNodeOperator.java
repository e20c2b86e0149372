/*
 * Shared BinaryOperator that builds a new Nodes.ConcNode.OfInt, passing left then right to its
 * constructor; both operands must be Node.OfInt or the cast throws.
 */
package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.Function;


public final class IntConcNodeOperator implements java9.util.function.BinaryOperator {
    public static final IntConcNodeOperator INSTANCE = new IntConcNodeOperator();

    @Override
    public BiFunction andThen(Function function) {
        return java9.util.function.BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        return new Nodes.ConcNode.OfInt((Node.OfInt) left, (Node.OfInt) right);
    }
}
