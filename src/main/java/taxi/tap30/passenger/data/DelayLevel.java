/*
 * Delay severity levels: yellow, red, or the default with no delay.
 */
package taxi.tap30.passenger.data;

public enum DelayLevel {
    YellowDelay,
    RedDelay,
    Default
}
