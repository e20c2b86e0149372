package app.pricing3;

/**
 * Stateless holder with one shared instance.
 */
public final class Singletons {
    public static final int $stable = 0;
    public static final Singletons INSTANCE = new Singletons();
}
