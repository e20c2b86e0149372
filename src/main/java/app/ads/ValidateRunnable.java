/*
 * Task action that simply calls validate on its owning response validator.
 */
package app.ads;

public final class ValidateRunnable implements TaskAction {
    public final ResponseValidator owner;

    public ValidateRunnable(ResponseValidator owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.validate();
    }
}
