/*
 * Tracks whether the app has an active activity by registering a single lifecycle-callback
 * instance on the Application. Resumes mark the app foreground, notify listeners on a
 * background-to-foreground change and record the activity class name; pauses arm a delayed
 * ForegroundCheckTask that a resume within 500 ms cancels. The static accessors create the
 * instance lazily, and get() without arguments needs an earlier init or parameterised get.
 */
package com.lorredex.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.push.internal.ForegroundCheckTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Look for all Android application's activities.
 * This class can be used for getting foreground status, current running activity class name and etc.
 */
public class ForegroundManager implements Application.ActivityLifecycleCallbacks {

   public static final String TAG = ForegroundManager.class.getName();
   /**
    * Milliseconds a pause waits before the check task runs.
    */
   private static final long CHECK_DELAY = 500;
   private static String currentActivity = null;
   public boolean foreground = false;
   public boolean paused = true;
   /**
    * The no-argument Handler uses the Looper of the constructing thread, so the first init must
    * happen on a thread that has one.
    */
   private Handler handler = new Handler();
   /**
    * Copy-on-write, so a listener that adds or removes listeners during a callback does not
    * disturb the iteration in onActivityResumed.
    */
   public List<AppListener> listeners = new CopyOnWriteArrayList<AppListener>();
   private Runnable check;
   private static ForegroundManager instance;

   public static ForegroundManager get(Application application) {

      if (instance == null) init(application);
      return instance;
   }

   /**
    * Falls back to the context's application context; if that is not an Application, throws
    * IllegalStateException instead of creating the instance.
    */
   public static ForegroundManager get(Context ctx) {

      if (instance == null) {
         Context appContext = ctx.getApplicationContext();
         if (appContext instanceof Application) {
            return init((Application) appContext);
         }
         throw new IllegalStateException(
                 "ForegroundManager is not initialised and " +
                         "cannot obtain the Application object");
      }
      return instance;
   }

   public static ForegroundManager get() {

      if (instance == null)
         throw new IllegalStateException(
                 "ForegroundManager is not initialised - invoke " +
                         "at least once with parameterised init/get");
      return instance;
   }

   /**
    * Registering only when creating the instance means repeated calls never add duplicate
    * lifecycle callbacks.
    */
   public static ForegroundManager init(Application application) {

      if (instance == null) {
         instance = new ForegroundManager();
         application.registerActivityLifecycleCallbacks(instance);
      }
      return instance;
   }

   public boolean isForeground() {

      return foreground;
   }

   public boolean isBackground() {

      return !foreground;
   }

   public void addListener(AppListener listener) {

      listeners.add(listener);
   }

   public void removeListener(AppListener listener) {

      listeners.remove(listener);
   }

   public void removeListeners() {

      listeners.clear();
   }


   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
   }

   @Override
   public void onActivityStopped(Activity activity) {
   }

   @Override
   public void onActivityResumed(Activity activity) {

      paused = false;
      boolean wasBackground = !foreground;
      foreground = true;

      // Cancelling the pending check stops a pause just before this resume, such as switching
      // between two activities, from being acted on.
      if (check != null)
         handler.removeCallbacks(check);

      if (wasBackground) {
         Log.d(TAG, "app foreground");
         for (AppListener foregroundListener : listeners) {
            // Each listener is isolated: one that throws is logged and the rest still get the
            // event.
            try {
               foregroundListener.onBecameForeground(activity.getClass());
            } catch (Exception ignore) {
               Log.e(TAG, "AppListener threw exception!", ignore);
            }
         }
      } else {
         Log.d(TAG, "still foreground");
      }

      currentActivity = activity.getClass().getName();
   }

   @Override
   public void onActivityPaused(Activity activity) {

      paused = true;
      if (check != null)
         handler.removeCallbacks(check);

      handler.postDelayed(check = new ForegroundCheckTask(this), CHECK_DELAY);
   }

   public String getActiveActivityClassName() {

      return currentActivity;
   }
}
