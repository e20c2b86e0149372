/*
 * Immutable position and size, with float x and y and integer width and height.
 */
package app.util3;

public class Bounds {
    public static final int $stable = 0;

    /**
     * Coordinates are floats while the sizes are ints; this class fixes no unit for either.
     */
    public final float x;

    public final float y;

    public final int width;

    public final int height;

    public Bounds(float x, float y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }
}
