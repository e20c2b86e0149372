/*
 * Looks up, at run time and by name, a string resource in the app's own package.
 */
package com.lorredex.push.config;

import android.content.Context;
import android.content.res.Resources;

public final class StringResources
{

    /**
     * Gets the resource string.
     *
     * @param context
     *         the context
     * @param name
     *         name of string
     *
     * @return the resource string
     */
    public static String getResourceString( final Context context, final String name )
    {
        String output = "";

        // An empty name returns the empty string, and a null name throws NullPointerException.
        if ( !name.isEmpty() )
        {
            String str = name.trim();
            // String.matches tests the whole string, so only a name that is exactly one digit is
            // skipped.
            if ( str != null && !str.matches( "^[0-9]" ) )
            {
                Resources resources = context.getResources();
                int resourceId = 0;
                String packageName;

                if ( resources != null )
                {
                    packageName = context.getPackageName();
                    if ( packageName != null )
                    {
                        resourceId = resources.getIdentifier( str, "string", packageName );
                    }
                }

                // If no identifier was found, resourceId stays 0 and getString throws
                // Resources.NotFoundException, which BaseConfig turns into IllegalStateException.
                output = context.getResources().getString( resourceId );
            }
        }

        return output;
    }
}
