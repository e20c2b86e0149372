package com.zalrerex.cartographer;

/**
 * Defines the current editing mode.
 */
public enum Mode {
    /**
     * Allows users to create and update paths using API calls.
     */
    API_GESTURE,
    /**
     * Allows users to create and update paths using API calls but disables their gestures.
     */
    API,
    /**
     * Allows users to output coordinates based on the visible markers when they touch the map.
     */
    DEVELOPER
}
