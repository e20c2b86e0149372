package json

import app.di2.registerRideGsonAdapters
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Builds a Gson that reads the server's JSON the way the app's own instance does.
 */
class GsonFactory {
    fun create(): Gson = GsonBuilder().registerRideGsonAdapters().create()
}
