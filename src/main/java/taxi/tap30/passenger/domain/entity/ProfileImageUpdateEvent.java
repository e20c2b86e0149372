/*
 * ProfileEvent subtype with one shared INSTANCE and no state of its own. It passes null to the
 * parent constructor.
 */
package taxi.tap30.passenger.domain.entity;

public final class ProfileImageUpdateEvent extends ProfileEvent {
    public static final int $stable = 0;
    public static final ProfileImageUpdateEvent INSTANCE = new ProfileImageUpdateEvent();
    private ProfileImageUpdateEvent() {
        super(null);
    }
}
