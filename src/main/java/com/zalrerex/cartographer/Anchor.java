package com.zalrerex.cartographer;

/**
 * Defines where the image will be placed on the focal point.
 *
 * @property x Horizontal placement of image on focal point ranging from 0 to 1.
 * @property y Vertical placement of image on focal point ranging from 0 to 1.
 */
public enum Anchor {
    /**
     * Fractions of the image size measured from its top-left corner, so 0.5 on both axes centres
     * the image on the point and 1 on y puts its bottom edge there.
     */
    ANCHOR_CENTER(0.5f, 0.5f),
    ANCHOR_LEFT(0f, 0.5f),
    ANCHOR_RIGHT(1f, 0.5f),
    ANCHOR_TOP(0.5f, 0f),
    ANCHOR_BOTTOM(0.5f, 1f),
    ANCHOR_TOP_LEFT(0f, 0f),
    ANCHOR_TOP_RIGHT(1f, 0f),
    ANCHOR_BOTTOM_LEFT(0f, 1f),
    ANCHOR_BOTTOM_RIGHT(1f, 1f);

    private final float x;
    private final float y;

    Anchor(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }
}
