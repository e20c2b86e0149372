/*
 * Holds four animation resource values for enter, exit, pop enter and pop exit, each read and
 * written through plain getters and setters.
 */
package app.navigation8;

public final class NavAnimationOptions {
    /**
     * All four start at -1 and keep that value until their setter is called.
     */
    public int enter = -1;
    public int exit = -1;
    public int popEnter = -1;
    public int popExit = -1;

    public final int getEnter() {
        return enter;
    }

    public final int getExit() {
        return exit;
    }

    public final int getPopEnter() {
        return popEnter;
    }

    public final int getPopExit() {
        return popExit;
    }

    public final void setEnter(int enter) {
        this.enter = enter;
    }

    public final void setExit(int exit) {
        this.exit = exit;
    }

    public final void setPopEnter(int popEnter) {
        this.popEnter = popEnter;
    }

    public final void setPopExit(int popExit) {
        this.popExit = popExit;
    }
}
