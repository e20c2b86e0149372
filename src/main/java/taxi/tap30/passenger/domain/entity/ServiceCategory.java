/*
 * Holder for service category string constants, here DELIVERY. Its private constructor blocks
 * other instances from outside.
 */
package taxi.tap30.passenger.domain.entity;

public final class ServiceCategory {

    public static final int $stable = 0;
    public static final ServiceCategory INSTANCE = new ServiceCategory();
    public static final String Delivery = "DELIVERY";
    private ServiceCategory() {
    }
}
