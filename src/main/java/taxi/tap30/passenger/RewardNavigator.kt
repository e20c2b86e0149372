package taxi.tap30.passenger

/**
 * Implemented by the activity that can open the rewards screen, for screens it hosts.
 */
interface RewardNavigator {
    fun openReward()
}
