/*
 * Holds one shared Gson instance, built by GsonFactory when the companion initializes.
 */
package app.util

import com.google.gson.Gson
import json.GsonFactory

class GsonHolder {
  companion object {
    val GSON: Gson = GsonFactory().create()
  }
}
