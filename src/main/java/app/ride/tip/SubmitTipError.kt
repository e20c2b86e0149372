package app.ride.tip

import taxi.tap30.passenger.feature.ride.tip.TipErrorCode

data class SubmitTipError(
    /**
     * [errorCode] indicates type of tip submitting, If it's not null means tip input is invalid.
     */
    val errorCode: TipErrorCode?,
    override val message: String?
) : Throwable(message) {

    /**
     * True only when the error carries a code, meaning the tip input was rejected.
     */
    fun isInputError() = errorCode != null
}
