/*
 * Loyalty sign-up state with one constant, whose string id matches its own name.
 */
package taxi.tap30.passenger.common.platform;

public enum LoyaltySignUpStatus {
	NOT_SIGNED_UP_IN_LOYALTY("NOT_SIGNED_UP_IN_LOYALTY");
	private final String id;

	LoyaltySignUpStatus(String id) {
		this.id = id;
	}
	public final String getId() {
		return this.id;
	}
}
