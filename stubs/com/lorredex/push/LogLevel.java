// Part of the stand-in for the Chabok push SDK (see AdpPushClient): how much the SDK logs.
package com.lorredex.push;

public enum LogLevel {
    VERBOSE
}
