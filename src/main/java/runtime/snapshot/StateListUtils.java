/*
 * Static helpers for state lists: an iterator-mutation error and a bounds check.
 */
package runtime.snapshot;

public final class StateListUtils {

    public static final Object lock = new Object();

    public static final Void throwIteratorModification(){
        throw new IllegalStateException("Cannot modify a state list through an iterator");
    }

    public static final void checkIndex(int index, int len){
        // Accepts 0 <= index < len; for example, index 3 with len 3 throws "index (3) is out of
        // bound of [0, 3)".
        if (!((index < 0 || index >= len) ? false : true)) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + len + ')');
        }
    }
}
