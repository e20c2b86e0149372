/*
 * Lets the user choose a pre-book day, hour and minute from three snapping scroll lists, then asks
 * the shared PreBookViewModel for a price estimate and moves on to the submit screen. Once the
 * pre-booking config loads, observeState fills the minute, hour and day pickers, starting from the
 * view model's available-from time. Center-change listeners then narrow the hour and minute lists
 * whenever the earliest day or hour is centered. selectedTime turns the three centered items into
 * an epoch on every read. The estimatePrice observer switches the submit button's loading state,
 * shows errors, or navigates.
 */
package taxi.tap30.passenger.feature.prebook.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.timezone.JalaliCalendar
import app.util3.getDayAndMonthInLocaleFormat
import app.util3.getHour
import app.util3.getMinutes
import app.util3.toLocaleFormat
import datepicker.DatePickerAdapter
import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import state.ActionState.RedeemSuccess
import app.common.getLocale
import app.navigation3.DatePickerPreBookScreenArgs
import app.navigation3.MainNavDirections
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import prebook.LayoutIds
import app.prebook.PickedDateState
import app.prebook.PreBookViewModel
import app.prebook.StringIds
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Day
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.extension.viewBound
import app.prebook.binding.DialogPrebookHintBinding
import app.prebook.binding.ScreenDatePickerPrebookBinding
import app.ui.widgets.AlertDialogHelper
import app.ui.widgets.CenterPositionScrollListener
import app.ui.widgets.SnapPositionHelper
import java.util.Locale
import java.util.TimeZone

class DatePickerPreBookScreen : BaseFragment() {

    private val viewModel: PreBookViewModel by sharedViewModel()
    private val args: DatePickerPreBookScreenArgs by navArgs()
    val origin: Place by lazy { args.origin }
    val destinations: Array<Place> by lazy { args.destinations }
    private val passengerCount: Int by lazy { args.numberOfPassenger }
    private val serviceKey: String by lazy { args.serviceKey }

    override val applyTopMargin = true

    private val hourAdapter = DatePickerAdapter()
    private var minuteAdapter = DatePickerAdapter()
    private var dayAdapter = DatePickerAdapter()

    private val viewBinding by viewBound(ScreenDatePickerPrebookBinding::bind)


    /**
     * Recomputed on each read from the centered item of each adapter; items are (label, value)
     * pairs, and the day value must be a Day and the hour and minute values must be Ints. Null
     * when any center position has no matching item or a value has another type, so callers skip
     * their work rather than fail.
     */
    private val selectedTime: TimeEpoch?
        get() {
            val selectedDay = dayAdapter
                .centerPos
                .takeIf { it in dayAdapter.items.indices }
                ?.run { dayAdapter.items[this] }
                ?.second
                as? Day
            val selectedHour = hourAdapter
                .centerPos
                .takeIf { it < hourAdapter.items.size }
                ?.run { hourAdapter.items[this] }
                ?.second
                as? Int
            val selectedMinute = minuteAdapter
                .centerPos
                .takeIf { it in minuteAdapter.items.indices }
                ?.run { minuteAdapter.items[this] }
                ?.second
                as? Int
            return if (selectedDay != null && selectedMinute != null && selectedHour != null) {
                // The chosen Jalali date and time are read in the device's default time zone
                // before being turned into milliseconds.
                val calendar = JalaliCalendar(
                    selectedDay.year,
                    selectedDay.month,
                    selectedDay.day,
                    selectedHour,
                    selectedMinute
                )
                calendar.timeZone = TimeZone.getDefault()
                TimeEpoch(calendar.timeInMillis)
            } else
                null
        }

    override val layoutId: Int
        get() = LayoutIds.screen_datepickerprebook

    /**
     * A null state leaves the hour list unchanged; otherwise the view model rebuilds the list from
     * the constraint flag and start hour, and the list scrolls to the position the adapter
     * returns.
     */
    private fun updateHourConstraint(state: PickedDateState?) {
        state
            ?.run {
                setHourItems(viewModel.getHours(hasConstraint, startTime))
            }
    }

    private fun updateMinuteConstraint(state: PickedDateState?) {
        state
            ?.run {
                setMinuteItems(viewModel.getMinutes(hasConstraint, startTime))
            }
    }

    /**
     * Runs on each emitted state whose pre-booking config has loaded, and rebuilds all three
     * pickers from the view model's available range.
     */
    private fun observeState() {
        viewModel.subscribe { state ->
            state.preBookingConfig.onLoad {
                val availableFrom = viewModel.getAvailableFrom()
                val availableUntil = viewModel.getAvailableUntil()
                var minute = availableFrom.getMinutes()
                var hour = availableFrom.getHour()
                // Past the last minute slot of the hour, start from the next hour
                if (minute > 55) {
                    minute = 0
                    hour++
                }
                setUpMinutePicker(
                    minute
                )
                setUpHourPicker(
                    hour
                )
                setUpDayAdapter(
                    availableFrom,
                    availableUntil
                )

                // The listeners capture these starting values, so each later constraint still uses
                // the earliest allowed hour and minute as its lower bound.
                setUpCenterListeners(
                    minute,
                    hour
                )

                // Shows the first selection once all three lists are filled; it stays blank while
                // any list lacks a centered item.
                selectedTime?.run {
                    viewBinding.selectedDateTextView.text =
                        toLocaleFormat(viewBinding.selectedDateTextView.context)
                }

            }
        }
    }

    /**
     * The day list snaps to one item at a time, and each snapped position is reported to
     * dayAdapter as its center. The fling listener is cleared first because a SnapHelper cannot
     * attach to a RecyclerView that already has an OnFlingListener.
     */
    private fun setUpDayAdapter(from: TimeEpoch, until: TimeEpoch) {
        val snapHelper = SnapPositionHelper()
        val manager = LinearLayoutManager(viewBinding.dayRecyclerView.context)
        viewBinding.dayRecyclerView.layoutManager = manager
        viewBinding.dayRecyclerView.adapter = dayAdapter
        viewBinding.dayRecyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(viewBinding.dayRecyclerView)
        viewBinding.dayRecyclerView.addOnScrollListener(CenterPositionScrollListener(manager, snapHelper) {
            dayAdapter.updateCenterPosition(it)
        })
        updateDays(from, until)

    }

    private fun setUpHourPicker(hour: Int) {
        val snapHelper = SnapPositionHelper()
        val manager = LinearLayoutManager(viewBinding.hourRecyclerView.context)
        viewBinding.hourRecyclerView.layoutManager = manager
        viewBinding.hourRecyclerView.adapter = hourAdapter
        viewBinding.hourRecyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(viewBinding.hourRecyclerView)
        viewBinding.hourRecyclerView.addOnScrollListener(CenterPositionScrollListener(manager, snapHelper) {
            hourAdapter.updateCenterPosition(it)
        })
        // The hour list starts constrained because the first day is centered at setup.
        setHourItems(viewModel.getHours(true, hour))
        updateHourConstraint(PickedDateState(true, hour))
    }

    private fun setUpMinutePicker(minute: Int) {
        val snapHelper = SnapPositionHelper()
        val manager = LinearLayoutManager(viewBinding.minRecyclerView.context)
        viewBinding.minRecyclerView.layoutManager = manager
        viewBinding.minRecyclerView.adapter = minuteAdapter
        viewBinding.minRecyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(viewBinding.minRecyclerView)
        viewBinding.minRecyclerView.addOnScrollListener(CenterPositionScrollListener(manager, snapHelper) {
            minuteAdapter.updateCenterPosition(it)
        })
        // The minute list starts constrained because the first day and the first hour are both
        // centered at setup.
        setMinuteItems(viewModel.getMinutes(true, minute))
        updateMinuteConstraint(PickedDateState(true, minute))
    }

    /**
     * Opens the guide dialog with its description text and a single confirm button, and with no
     * action attached to that button.
     */
    private fun showPreBookHint() {
        AlertDialogHelper.showCustomDialog(
            activity,
            LayoutIds.dialog_prebook_hint,
            { layoutView ->
                DialogPrebookHintBinding.bind(layoutView).apply {
                    descriptionTextView.setText(StringIds.datepiker_guide_description)
                }
            },
            null,
            getString(StringIds.preebook_datetime_pick_guide_okay_text),
            null
        )
    }

    override fun onResume() {
        super.onResume()
        // The tutorial is marked as shown before it is displayed, so only the first resume that
        // finds it unshown opens the hint automatically.
        if (viewModel.isShownPreBookTutorial.not()) {
            viewModel.shownPreBookTutorial()
            showPreBookHint()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appConfig = viewModel.getAppConfig()
        viewModel.clearEstimatedPriceInfo()
        observeState()
        viewBinding.prebookDatePickerBackground.setOnClickListener { onBackClicked(it) }
        viewBinding.guideLayout.setOnClickListener { onGuideLayoutClicked(it) }
        viewBinding.submitButton.setOnClickListener { onSubmitClicked(it) }

        viewModel.estimatePrice.observe(viewLifecycleOwner,
            Observer {
                it?.apply {
                    when (this) {
                        is RedeemSuccess -> {
                            with(findNavController()) {
                                navigate(
                                    MainNavDirections.actionSubmitPrebook(
                                        result.second.timeMillis, origin, destinations, result.first, passengerCount, serviceKey
                                    )
                                )

                            }
                            // Clearing the estimate after navigating keeps the same success from
                            // being handled again when this screen observes estimatePrice later.
                            viewModel.clearEstimatedPriceInfo()
                            viewBinding.submitButton.showLoading(false)
                        }
                        is FailureWithInput -> {
                            viewBinding.submitButton.showLoading(false)
                            // The error is shown only when the failure carries a title.
                            title?.run {
                                showError(this)
                            }
                        }
                        is InProgress -> {
                            viewBinding.submitButton.showLoading(true)
                        }
                    }
                }
            }
        )

    }

    /**
     * The first day is labeled with the "today" string, the second with the "tomorrow" string plus
     * its day and month, and every later day with its day and month alone. Each label keeps the
     * view model's value, which selectedTime later reads as a Day.
     */
    private fun updateDays(from: TimeEpoch, until: TimeEpoch) {
        dayAdapter.updateAdapter(viewModel.getDays(from, until).mapIndexed { index, day ->
            Pair(
                when (index) {
                    0 -> {
                        viewBinding.dayRecyclerView.context.getString(StringIds.prebookdatepicker_today)
                    }
                    1 -> {
                        viewBinding.dayRecyclerView.context.getString(
                            StringIds.prebookdatepicker_tomorrow,
                            day.first.value.getDayAndMonthInLocaleFormat(viewBinding.dayRecyclerView.context)
                        )
                    }
                    else -> {
                        day.first.value.getDayAndMonthInLocaleFormat(viewBinding.dayRecyclerView.context)
                    }
                }

                , day.second)
        })

    }

    /**
     * Labels are padded to two digits in the app's locale, so 7 shows as "07". The adapter returns
     * the position the list scrolls to after it is refilled.
     */
    private fun setHourItems(hours: List<Int>) {
        viewBinding.hourRecyclerView.scrollToPosition(hourAdapter
            .updateAdapter(hours.map { Pair(String.format(Locale(getLocale()), "%02d", it), it) }))
    }

    private fun setMinuteItems(minutes: List<Int>) {
        viewBinding.minRecyclerView.scrollToPosition(minuteAdapter
            .updateAdapter(minutes.map { Pair(String.format(Locale(getLocale()), "%02d", it), it) }))
    }

    /**
     * Moving the day list keeps the start-hour limit only while the first day is centered. Moving
     * the hour list keeps the start-minute limit only while both the first day and the first hour
     * are centered. For example, with a start time of 14:20, first day and first hour centered
     * gives getMinutes(true, 20); scrolling to the second hour gives getMinutes(false, 20). Every
     * listener also refreshes the selected-date text.
     */
    private fun setUpCenterListeners(
        minute: Int,
        hour: Int
    ) {
        dayAdapter.onCenterPositionChanged = {
                updateHourConstraint(PickedDateState(it == 0, hour))

                selectedTime?.run {
                    viewBinding.selectedDateTextView.text = toLocaleFormat(viewBinding.selectedDateTextView.context)
                }
            }
        hourAdapter.onCenterPositionChanged = {

                val isValid = dayAdapter.centerPos == 0 && hourAdapter.centerPos == 0
                updateMinuteConstraint(PickedDateState(isValid, minute))

                selectedTime?.run {
                    viewBinding.selectedDateTextView.text = toLocaleFormat(viewBinding.selectedDateTextView.context)
                }
            }

        minuteAdapter.onCenterPositionChanged = {
                selectedTime?.run {
                    viewBinding.selectedDateTextView.text = toLocaleFormat(viewBinding.selectedDateTextView.context)
                }
            }
    }

    /**
     * A tap on the background closes the picker by popping the back stack.
     */
    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onGuideLayoutClicked(view: View) {
        showPreBookHint()
    }

    private fun onSubmitClicked(view: View) {
        // Submitting does nothing unless all three lists have a valid centered value; the
        // destinations are passed as a list.
        selectedTime?.apply {
            viewModel.onSubmitDateClicked(origin, destinations.toList(), serviceKey, passengerCount, this)
        }
    }
}
