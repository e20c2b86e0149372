/*
 * Tracks whether an object has been released: setRecycled sets a flag, and throwIfRecycled throws
 * IllegalStateException once that flag is true.
 */
package app.trace;

public abstract class Recyclable {

    public static Recyclable newInstance() {
        return new RecyclableImpl();
    }

    public abstract void setRecycled(boolean value);

    public abstract void throwIfRecycled();

    public static class RecyclableImpl extends Recyclable {
        /**
         * The flag is volatile so that a release marked on one thread is seen by checks on
         * another.
         */
        public volatile boolean recycled;

        @Override
        public void setRecycled(boolean value) {
            recycled = value;
        }

        @Override
        public void throwIfRecycled() {
            if (recycled)
                throw new IllegalStateException("Already released");
        }
    }
}
