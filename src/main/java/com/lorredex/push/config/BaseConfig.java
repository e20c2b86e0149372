/*
 * Holds one environment's push credentials and flags, which a subclass's init fills in during
 * construction. Text values are stored as hex digits inside a Base64 layer: decodeConfigValue
 * removes the Base64 layer with Base642, then hexToString turns each pair of hex digits into one
 * char. If a resource is missing during init, construction fails with IllegalStateException.
 */
package com.lorredex.push.config;

import android.content.res.Resources;

import encoding.Base642;

import java.io.UnsupportedEncodingException;

public abstract class BaseConfig
{
    public String apiKey = "";
    public String appId = "";
    public String username = "";
    public String password = "";
    public boolean realtime = false;
    public boolean pushNotification = false;

    public BaseConfig()
    {
        // Field initializers above run before this body, so the values init assigns are not reset
        // to the empty defaults.
        try
        {
            init();
        }
        catch ( Resources.NotFoundException ex )
        {
            throw new IllegalStateException( "AdpPushClient not initialized, " + "Make sure to put the json files in root of " + "your project. " + "Please see http://docs.example/setup" );
        }
    }

    public abstract void init();

    public static String hexToString( final String hex )
    {
        final StringBuilder newStringbuilder = new StringBuilder();

        for ( int i = 0; i < hex.length(); i += 2 )
        {
            // Reads two digits per step as base 16, so "41" gives 65, which is 'A'. An odd-length
            // input throws on the last substring, and non-hex digits throw NumberFormatException.
            newStringbuilder.append( ( char ) Integer.parseInt( hex.substring( i, i + 2 ), 16 ) );
        }

        return newStringbuilder.toString();
    }

    public static String decodeConfigValue( final String configValue )
    {
        String ret;

        try
        {
            // flag 2: decode without line wrapping
            final byte[] decodedAspectValue = Base642.decode( configValue.getBytes( "UTF-8" ), 2 );
            ret = hexToString( new String( decodedAspectValue ) );
        }
        catch ( final UnsupportedEncodingException e )
        {
            e.printStackTrace();
            // If the UTF-8 bytes cannot be obtained, the raw value is returned undecoded.
            ret = configValue;
        }

        return ret;
    }

    public String apiKey()
    {
        return apiKey;
    }

    public abstract String environment();

    public String appId()
    {
        return appId;
    }

    public String password()
    {
        return password;
    }

    public boolean pushNotification()
    {
        return pushNotification;
    }

    public boolean realtime()
    {
        return realtime;
    }

    public String username()
    {
        return username;
    }
}
