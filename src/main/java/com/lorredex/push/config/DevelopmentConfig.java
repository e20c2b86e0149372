/*
 * Fills the development credentials from the string resources whose names start with "D_". The
 * four text values are decoded and the two flags are parsed as booleans.
 */
package com.lorredex.push.config;

import com.lorredex.push.AdpPushClient;

public final class DevelopmentConfig extends BaseConfig
{

    @Override
    public final void init()
    {
        // Runs inside the BaseConfig constructor, so AdpPushClient.getContext() must already
        // return a usable context before this config is built.
        apiKey = decodeConfigValue( StringResources.getResourceString( AdpPushClient.getContext(), "D_S_AY" ) );
        appId = decodeConfigValue( StringResources.getResourceString( AdpPushClient.getContext(), "D_S_AD" ) );
        username = decodeConfigValue( StringResources.getResourceString( AdpPushClient.getContext(), "D_S_UE" ) );
        password = decodeConfigValue( StringResources.getResourceString( AdpPushClient.getContext(), "D_S_PD" ) );
        // Boolean.parseBoolean gives true only for "true" in any letter case; any other text gives
        // false.
        realtime = Boolean.parseBoolean( StringResources.getResourceString( AdpPushClient.getContext(), "D_N_RE" ) );
        pushNotification = Boolean.parseBoolean( StringResources.getResourceString( AdpPushClient.getContext(), "D_N_PN" ) );
    }

    @Override
    public final String environment()
    {
        return "development";
    }
}
