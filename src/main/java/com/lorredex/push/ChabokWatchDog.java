/*
 * Declares a BroadcastReceiver whose onReceive takes no action on any intent; TAG holds the fully
 * qualified class name.
 */
package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


public class ChabokWatchDog extends BroadcastReceiver {
    public static final String TAG = ChabokWatchDog.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
