/*
 * Wraps a shake sensor listener and ties its accelerometer registration to an enabled flag. start
 * builds a new listener whose callback fires only while enabled, drops any earlier registration,
 * and registers again if enabled. setEnabled registers or unregisters as the flag changes.
 * isRegistered keeps register and stop from acting twice. Every exception inside the runCatching
 * blocks is swallowed.
 */
package app.bratenor.game

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import app.sensor.shake.ShakeDetector as ShakeSensorListener

class ShakeDetector {
    private var shakeListener: ShakeSensorListener? = null
    private var isEnabled: Boolean = false
    private var isRegistered: Boolean = false

    private fun register(context: Context) {
        runCatching {
            if (isRegistered || shakeListener == null) {
                // This return leaves register itself, not just the lambda, because runCatching is
                // inline.
                return
            }
            isRegistered = true
            val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            manager.registerListener(shakeListener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
        }
    }

    // Registers the sensor listener while enabled, unregisters it otherwise
    private fun update(context: Context) {
        // stop returns early when nothing is registered, so disabling before start does nothing.
        if (!isEnabled) {
            stop(context)
        } else {
            register(context)
        }
    }

    fun setEnabled(context: Context, enabled: Boolean) {
        // Repeating the current value triggers no register or unregister.
        if (isEnabled == enabled) {
            return
        }
        isEnabled = enabled
        update(context)
    }

    fun start(context: Context, onShaked: () -> Unit) {
        runCatching {
            val listener = ShakeSensorListener()
            listener.setOnShakeListener {
                if (isEnabled) {
                    onShaked()
                }
            }
            // The old listener is unregistered while shakeListener still refers to it; replacing
            // the field first would leave the old one registered.
            stop(context)
            shakeListener = listener
            update(context)
        }
    }

    fun stop(context: Context) {
        runCatching {
            if (!isRegistered) {
                return
            }
            // The flag is cleared before the null check, so a registration without a listener
            // still ends as unregistered.
            isRegistered = false
            if (shakeListener == null) {
                return
            }
            val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            manager.unregisterListener(shakeListener)
        }
    }
}
