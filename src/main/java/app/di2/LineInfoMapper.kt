/*
 * Turns a ride's extra info into one display line per checkpoint, in checkpoint order, each with a
 * status and a localized text. Status comes from comparing the checkpoint's step with
 * nextCheckpointStep. Text depends on whether the checkpoint belongs to the given ride and whether
 * its goal is drop.
 */
package app.di2

import android.content.Context
import taxi.tap30.passenger.domain.entity.CheckPointGoal
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.feature.ride.TaskStatus

class LineInfoMapper(val context: Context) {

    fun apply(
        pair: Pair<RideId, RideExtraInfo>,
    ) = mutableListOf<LineInfoData>().also { lineInfoData ->
        pair.second.checkpoints.forEach { checkpoint ->
            val progressStatus = when {
                checkpoint.step == pair.second.nextCheckpointStep -> TaskStatus.IN_PROGRESS
                // Reached only when step differs from nextCheckpointStep; a null
                // nextCheckpointStep means every checkpoint is done.
                pair.second.nextCheckpointStep == null || checkpoint.step < pair.second.nextCheckpointStep!! -> TaskStatus.DONE
                else -> TaskStatus.TODO
            }

            // Checkpoints of the given ride use the "you" texts, all others the "passenger" texts;
            // any goal other than DROP is shown as pickup.
            val lineText = if (pair.first == checkpoint.rideId) {
                if (checkpoint.goal == CheckPointGoal.DROP) context.resources.getString(Strings.line_info_drop_you) else context.resources.getString(
                    Strings.line_info_pickup_you
                )
            } else {
                if (checkpoint.goal == CheckPointGoal.DROP) context.resources.getString(Strings.line_info_drop_passenger) else context.resources.getString(
                    Strings.line_info_pickup_passenger
                )
            }

            lineInfoData += LineInfoData(lineText, progressStatus)
        }
    }

}
