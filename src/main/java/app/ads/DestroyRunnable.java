/*
 * Wraps a Destroyable so that its destroy call can be posted as a Runnable; create is a factory
 * that returns the same wrapper typed as Runnable.
 */
package app.ads;

public final class DestroyRunnable implements Runnable {
	public final Destroyable destroyable;

	public DestroyRunnable(Destroyable destroyable) {
		this.destroyable = destroyable;
	}

	public static Runnable create(Destroyable destroyable) {
		return new DestroyRunnable(destroyable);
	}

	@Override
	public final void run() {
		this.destroyable.destroy();
	}
}
