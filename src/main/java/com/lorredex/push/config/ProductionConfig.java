/*
 * Fills the production credentials from the string resources named with the "P_" prefix, decoding
 * the text values and parsing the two flags.
 */
package com.lorredex.push.config;

import com.lorredex.push.AdpPushClient;

public final class ProductionConfig extends BaseConfig
{
    @Override
    public final void init()
    {
        // Called from the BaseConfig constructor, so the context from AdpPushClient has to be
        // available before new ProductionConfig() runs.
        apiKey = decodeConfigValue( StringResources.getResourceString( AdpPushClient.getContext(), "P_S_AY" ) );
        appId = decodeConfigValue( StringResources.getResourceString( AdpPushClient.getContext(), "P_S_AD" ) );
        username = decodeConfigValue( StringResources.getResourceString( AdpPushClient.getContext(), "P_S_UE" ) );
        password = decodeConfigValue( StringResources.getResourceString( AdpPushClient.getContext(), "P_S_PD" ) );
        // Only "true", ignoring case, turns a flag on; any other stored text leaves it false.
        realtime = Boolean.parseBoolean( StringResources.getResourceString( AdpPushClient.getContext(), "P_N_RE" ) );
        pushNotification = Boolean.parseBoolean( StringResources.getResourceString( AdpPushClient.getContext(), "P_N_PN" ) );
    }

    @Override
    public final String environment()
    {
        return "production";
    }
}
