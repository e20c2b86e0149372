/*
 * Holds four public, mutable network flags set by the constructor; equals compares all four, and
 * hashCode packs them into distinct bits so that equal states hash alike.
 */
package app.constraints;

public class NetworkState {
    public boolean connected;
    public boolean validated;
    public boolean metered;
    public boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    /**
     * Two states are equal only when all four flags match; any other type, including null, gives
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof NetworkState)) {
            return false;
        }

        NetworkState otherState = (NetworkState) obj;

        return connected != otherState.connected
                || validated != otherState.validated
                || metered != otherState.metered
                || notRoaming != otherState.notRoaming
                ? false
                : true;
    }

    /**
     * Each flag gets its own 4-bit slot: connected adds 1, validated 16, metered 256 and
     * notRoaming 4096, so connected plus metered gives 257 and every combination hashes
     * differently.
     */
    @Override
    public int hashCode() {
        int state = connected ? 1 : 0;
        if (validated) state += 1 << 4;
        if (metered) state += 1 << 8;
        if (notRoaming) state += 1 << 12;
        return state;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isValidated() {
        return validated;
    }

    public boolean isMetered() {
        return metered;
    }

    public boolean isNotRoaming() {
        return notRoaming;
    }

    @Override
    public String toString() {
        return String.format(
                "[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]",
                connected,
                validated,
                metered,
                notRoaming);
    }
}
