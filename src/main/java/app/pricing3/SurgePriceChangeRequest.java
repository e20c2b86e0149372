/*
 * A stateless singleton whose one shared INSTANCE is its only value.
 */
package app.pricing3;

public final class SurgePriceChangeRequest {
    public static final int $stable = 0;
    public static final SurgePriceChangeRequest INSTANCE = new SurgePriceChangeRequest();
}
