/*
 * Callback that receives each new value of type T through newUpdate.
 */
package app.notification;

public interface UpdateListener<T> {
	void newUpdate(T data);
}
