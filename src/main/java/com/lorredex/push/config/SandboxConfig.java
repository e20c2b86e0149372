/*
 * Fills the sandbox credentials from the string resources named with the "S_" prefix, decoding
 * four text values and reading two boolean flags.
 */
package com.lorredex.push.config;

import com.lorredex.push.AdpPushClient;

public final class SandboxConfig extends BaseConfig
{
    @Override
    public final void init()
    {
        // Executed by the BaseConfig constructor, so AdpPushClient must hold a context before a
        // SandboxConfig is created.
        apiKey = decodeConfigValue( StringResources.getResourceString( AdpPushClient.getContext(), "S_S_AY" ) );
        appId = decodeConfigValue( StringResources.getResourceString( AdpPushClient.getContext(), "S_S_AD" ) );
        username = decodeConfigValue( StringResources.getResourceString( AdpPushClient.getContext(), "S_S_UE" ) );
        password = decodeConfigValue( StringResources.getResourceString( AdpPushClient.getContext(), "S_S_PD" ) );
        // Text other than "true" in any letter case leaves the flag false.
        realtime = Boolean.parseBoolean( StringResources.getResourceString( AdpPushClient.getContext(), "S_N_RE" ) );
        pushNotification = Boolean.parseBoolean( StringResources.getResourceString( AdpPushClient.getContext(), "S_N_PN" ) );
    }

    @Override
    public final String environment()
    {
        return "sandbox";
    }
}
