/*
 * Mutable pair of flags, inclusive and saveState, both false until their setters are called.
 */
package app.navigation8;

public final class PopUpOptions {
    public boolean inclusive;
    public boolean saveState;

    public final boolean getInclusive() {
        return this.inclusive;
    }

    public final boolean getSaveState() {
        return this.saveState;
    }

    public final void setInclusive(boolean inclusive) {
        this.inclusive = inclusive;
    }

    public final void setSaveState(boolean saveState) {
        this.saveState = saveState;
    }
}
