/*
 * Names three message kinds, whose lowercase names are exactly what name() returns.
 */
package com.lorredex.push;

public enum MessageType {
    message,
    event,
    track
}
