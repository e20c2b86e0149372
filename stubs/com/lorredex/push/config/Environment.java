// Part of the stand-in for the Chabok push SDK (see com.lorredex.push.AdpPushClient): the push
// service's environment.
package com.lorredex.push.config;

public enum Environment {
    PRODUCTION
}
