/*
 * Enum of two block categories: payment and default.
 */
package taxi.tap30.passenger.feature.block;

public enum BlockType {
    PAYMENT,
    DEFAULT,
}
