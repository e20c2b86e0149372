/*
 * An EngineException subtype that adds no fields or behavior of its own.
 */
package app.ads;

public final class EmptyFuture extends EngineException {
}
