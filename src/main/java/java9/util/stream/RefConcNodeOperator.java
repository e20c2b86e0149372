/*
 * Shared BinaryOperator that builds a new Nodes.ConcNode, passing left then right to its
 * constructor; both operands must be Node or the cast throws ClassCastException.
 */
package java9.util.stream;

import java9.util.function.BiFunction;
import java9.util.function.Function;


public final class RefConcNodeOperator implements java9.util.function.BinaryOperator {
    public static final RefConcNodeOperator INSTANCE = new RefConcNodeOperator();

    @Override
    public BiFunction andThen(Function function) {
        return java9.util.function.BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object left, Object right) {
        return new Nodes.ConcNode((Node) left, (Node) right);
    }
}
