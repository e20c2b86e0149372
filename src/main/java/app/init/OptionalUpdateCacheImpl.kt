package app.init

import com.google.gson.Gson
import preferences.ObjectPref
import preferences.IntPref
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

class OptionalUpdateCacheImpl(private val gson: Gson) : OptionalUpdateCache {
    /**
     * It indicates how many times optional update dialog is shown to user
     * until it is considered as dismissed or postponed.
     */
    private val availableCountPref =
        IntPref(
            "passenger",
            "optional_update_counter",
            3,
        )

    /**
     * Stored as JSON via Gson; with no preset JSON, nothing is stored until the first assignment.
     */
    private val optionalUpdatePref = ObjectPref(
        gson = gson,
        prefKey = "OptionalUpdate",
        defaultValue = null,
        valueType = OptionalUpdateInfo::class.java
    )

    /**
     * Both properties delegate to preferences, so values survive process restarts.
     */
    override var optionalUpdate: OptionalUpdateInfo? by optionalUpdatePref

    override var optionalUpdateAvailableCount: Int by availableCountPref
}
