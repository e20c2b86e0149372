/*
 * Holds one default Gson instance, which ErrorWrapper uses for parsing.
 */
package app.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonHolder {
    companion object {
        val GSON: Gson = GsonBuilder().create()!!
    }
}
