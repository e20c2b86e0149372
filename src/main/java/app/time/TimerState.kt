/*
 * Produces a ticking timer as a Compose state holding digit, splitter and sign items.
 * timerTextState keeps the remaining millis and the sign in local variables. A coroutine in the
 * given scope steps them with calculateRemaining each interval, splits the millis into unit counts
 * with splitIntoUnits and splitByUnit, and rebuilds the list through formatTimer. The loop ends on
 * reaching zero when negatives are disallowed, or else when the scope is cancelled.
 */
package app.time

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns the whole count of the unit and the leftover millis, or null when the unit is neither
 * allowed nor non-zero. For example, a divisor of 3,600,000 splits 3,700,000 into (1, 100,000).
 */
fun splitByUnit(millis: Long, availableUnits: List<DurationUnit>, unit: DurationUnit): Pair<Long ,Long>? {
    val differValue = millis.div(unit.millsDivisionValue)
    return if (availableUnits.contains(unit) || differValue != 0L) {
        Pair(differValue, millis - (differValue * unit.millsDivisionValue))
    } else {
        null
    }
}

fun calculateRemaining(currentMills: Long, intervalMills: Long, isNegative: Boolean, allowNegative: Boolean): TimeMillsInfo {
    var currTimeMills = currentMills
    var negative = isNegative
    // While negative, the magnitude grows by the interval; otherwise it shrinks. For example, 500
    // minus a 1000 interval gives -500, which the sign flip below stores as 500 with negative set.
    currTimeMills -= if (negative) {
        -intervalMills
    } else {
        intervalMills
    }

    // With negatives disallowed, crossing zero or an already negative state clamps to a positive
    // zero.
    if (!allowNegative && (currTimeMills < 0 || negative)) {
        currTimeMills = 0
        negative = false
    }

    if (currTimeMills < 0) {
        currTimeMills = -currTimeMills
        negative = true
    }

    return TimeMillsInfo(currTimeMills, negative)
}

/**
 * Keeps the given unit and every unit declared before it in the enum.
 */
fun unitsUpTo(unit: DurationUnit): List<DurationUnit> {
    val units = DurationUnit.values().toList()
    return units.filterIndexed { index, _ -> index <= units.indexOf(unit) }
}

fun formatTimer(
    startingTimeInMills: Long,
    splitter: String,
    availableUnits: List<DurationUnit>,
    isNegative: Boolean
): List<TimeFormatItem> {
    val formatters = mutableListOf<TimeFormatItem>()
    val items = splitIntoUnits(startingTimeInMills, availableUnits)
    if (isNegative) {
        formatters.add(
            TimeFormatItem.NegativeItem("-")
        )
    }
    // Each value is padded to at least two digits and emitted digit by digit, so [5, 7] yields 0,
    // 5, splitter, 0, 7, and a value over 99 yields three digit items.
    items.forEachIndexed { index, value ->
        val timeInString = String.format("%02d", value)
        timeInString.forEach {
            formatters.add(
                TimeFormatItem.TimeItem(it.toString().toInt())
            )
        }
        if (index != items.lastIndex)
            formatters.add(
                TimeFormatItem.SplitterItem(splitter)
            )
    }

    return formatters
}

fun splitIntoUnits(startingTimeInMills: Long, availableUnits: List<DurationUnit>): List<Long> {
    var time = startingTimeInMills
    val results = mutableListOf<Long>()

    // Walks the units from the last declared to the first, passing each remainder on; a skipped
    // unit leaves the time untouched.
    DurationUnit.values().reversed().map {
        splitByUnit(time, availableUnits, it)?.let { (divideValue, differValue) ->
            results.add(divideValue)
            time = differValue
        }

    }

    return results
}

fun timerTextState(
    startingTimeInMills: Long,
    coroutineScope: CoroutineScope,
    intervalDelay: Long = 1000L,
    splitterText: String = " : ",
    minPart: DurationUnit = DurationUnit.Minute,
    allowNegative: Boolean = false
): MutableState<List<TimeFormatItem>> {
    var currentTimeMills = if (startingTimeInMills < 0) {
        -startingTimeInMills
    } else {
        startingTimeInMills
    }
    // One interval is added (subtracted while negative) so the first computation, which moves by
    // the interval, shows the starting value.
    currentTimeMills += if (startingTimeInMills < 0) -intervalDelay else intervalDelay
    val availableUnits = unitsUpTo(minPart)
    var isNegative = startingTimeInMills < 0
    var (time, timeIsNegative) = calculateRemaining(
        currentTimeMills, intervalDelay, isNegative, allowNegative
    )
    currentTimeMills = time
    isNegative = timeIsNegative

    val timerTextState =
        mutableStateOf(formatTimer(currentTimeMills, splitterText, availableUnits, isNegative))

    // With a 65,000 start and a 1000 interval, 65,000 shows at once and 64,000 after the first
    // delay.
    coroutineScope.launch {
        delay(intervalDelay)
        while (true) {
            val (time, negative) = calculateRemaining(
                currentTimeMills, intervalDelay, isNegative, allowNegative
            )
            currentTimeMills = time
            isNegative = negative
            timerTextState.value =
                formatTimer(currentTimeMills, splitterText, availableUnits, isNegative)
            // Without this stop, counting continues below zero until the scope is cancelled.
            if (!allowNegative && currentTimeMills == 0L) {
                break
            }

            delay(intervalDelay)
        }
    }

    return timerTextState
}
