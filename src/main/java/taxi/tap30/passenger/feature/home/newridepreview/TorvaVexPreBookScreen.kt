/*
 * Lets the passenger choose a pre-booking day, hour and minute on three snapping vertical lists,
 * shows the chosen moment as a text summary, and submits it for a price estimate. Whenever the
 * shared pre-book view model's state carries a loaded config, the pickers are rebuilt from its
 * available-from and available-until window. Each picker's centre-change callback rebuilds the
 * picker below it and refreshes the summary. The submit button's look and the current step live in
 * the injected step view model. Clicks submit only in the empty step, and the estimate LiveData
 * then drives the button and the navigation onward.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import analytics.log
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.timezone.JalaliCalendar
import app.common.getLocale
import app.common.toInstant
import app.ui.binding.PrebookHintBinding
import app.ui.binding.TorvaVexPreBookBinding
import datepicker.DatePickerAdapter
import state.ActionState.FailureWithInput
import state.ActionState.InProgress
import state.ActionState.RedeemSuccess
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import app.prebook.PickedDateState
import app.prebook.PreBookViewModel
import app.prebook.StringIds
import app.res.Layout
import app.res.StringResources
import obtelio.TorvaVexAnalyticsEvents
import obtelio.TorvaVexPreBookScreenArgs
import obtelio.TorvaVexPreBookScreenDirections
import app.passenger.RideStatusState
import app.passenger.TorvaVexButtonState
import app.passenger.TorvaVexStepViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Day
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.newridepreview.navigator.TorvaVexButtonHandler
import app.util3.getDayAndMonthInLocaleFormat
import app.util3.getHour
import app.util3.getMinutes
import app.util3.getWeekDay
import app.util3.taggedHolder
import app.util3.toLocaleTimeFormat
import app.ui.widgets.AlertDialogHelper
import app.ui.widgets.CenterPositionScrollListener
import app.ui.widgets.SnapPositionHelper
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The three picker adapters are created per view in onViewCreated and are not stored as fields, so
 * most methods take them as parameters. updateHourPicker and updateMinutePicker instead read them
 * back from the recycler views.
 */
class TorvaVexPreBookScreen : BaseFragment() {
    val torvaVexBinding by viewBound(TorvaVexPreBookBinding::bind)
    val navArgs by navArgs<TorvaVexPreBookScreenArgs>()
    /**
     * Koin's sharedViewModel scopes this instance to the hosting activity, so its config and
     * estimate state outlive this fragment's view.
     */
    val preBookViewModel: PreBookViewModel by sharedViewModel()
    val submitViewModel: TorvaVexStepViewModel by inject()

    /**
     * Lazy, so the nav arguments are read on first use rather than at construction, when the
     * fragment's arguments may not be set yet.
     */
    val origin by lazy {
        navArgs.origin
    }
    val destinations by lazy {
        navArgs.destinations
    }
    val passengerCount by lazy {
        navArgs.numberOfPassenger
    }
    val serviceKey by lazy {
        navArgs.serviceKey
    }

    override val layoutId: Int
        get() = Layout.screen_ride_preview_pre_book

    /**
     * Pops this screen's nav controller and returns true, reporting the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Resetting the step on every resume matters because the submit click handler below only
        // submits in EmptyState, so coming back to this screen makes submitting possible again.
        submitViewModel.setCurrentStep(RideStatusState.EmptyState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val hourAdapter = DatePickerAdapter()
        val minuteAdapter = DatePickerAdapter()
        val dayAdapter = DatePickerAdapter()

        // Sets the idle label before any config or estimate has arrived; the same data is restored
        // after a success or failure.
        submitViewModel.updateSubmitButtonData(
            TorvaVexButtonState.TorvaVexSubmitButtonData(
                getString(StringResources.prebook_submit_date)
            )
        )
        preBookViewModel.getAppConfig()

        // Runs before the estimate observer is attached further down, so whatever it clears in the
        // shared view model is not replayed to that observer as soon as it starts observing.
        preBookViewModel.clearEstimatedPriceInfo()

        observePreBookingConfig(dayAdapter, hourAdapter, minuteAdapter)

        val preBookingButton =
            TorvaVexButtonHandler(submitViewModel, viewLifecycleOwner)
        (preBookingButton).setOnClickListener {
            // The listener returns whether a submit was started: false when the step is not
            // EmptyState or when getSelectedTime finds no complete day, hour and minute.
            if (it is RideStatusState.EmptyState) {
                getSelectedTime(dayAdapter, hourAdapter, minuteAdapter)?.let {
                    preBookViewModel.onSubmitDateClicked(
                        origin, destinations.toList(), serviceKey, passengerCount, it
                    )
                    true
                } ?: false
            } else false
        }


        preBookViewModel.estimatePrice
            .observe(viewLifecycleOwner, Observer {
                when (it) {
                    is RedeemSuccess -> {
                        submitViewModel.updateSubmitButtonData(
                            TorvaVexButtonState.TorvaVexSubmitButtonData(
                                getString(StringResources.prebook_submit_date)
                            )
                        )
                        // This screen sits inside a NavHostFragment, so navigation goes through
                        // the controller of that host's parent rather than this fragment's own
                        // controller.
                        preBookViewModel.clearEstimatedPriceInfo()
                        (parentFragment as NavHostFragment).parentFragment?.findNavController()
                            ?.navigate(
                                TorvaVexPreBookScreenDirections.actionSubmitPrebook(
                                    it.result.second, origin, destinations,
                                    it.result.first, passengerCount, serviceKey
                                )
                            )
                    }
                    is FailureWithInput -> {
                        submitViewModel.updateSubmitButtonData(
                            TorvaVexButtonState.TorvaVexSubmitButtonData(
                                getString(StringResources.prebook_submit_date)
                            )
                        )
                        // The button is reset on every failure, but an error is shown only when
                        // the failure carries a title.
                        it.title?.let(::showError)
                    }
                    is InProgress -> {
                        submitViewModel.updateSubmitButtonData(
                            TorvaVexButtonState.TorvaVexSubmitButtonData(
                                "", true, false
                            )
                        )
                    }
                    else -> Unit
                }
            })

        torvaVexBinding.torvaVexGuideLayout.setOnClickListener {
            showPrebookHintDialog()
        }
    }

    fun observePreBookingConfig(
        dayAdapter: DatePickerAdapter,
        hourAdapter: DatePickerAdapter,
        minuteAdapter: DatePickerAdapter
    ) {
        // This block runs again for each new state with a loaded config, which is why each setUp
        // method below clears old listeners before adding new ones.
        preBookViewModel.observe(viewLifecycleOwner) { state ->
            state.preBookingConfig.onLoad {
                val availableFrom = preBookViewModel.getAvailableFrom()
                val availableUntil = preBookViewModel.getAvailableUntil()
                // Example: availableFrom at 14:57 gives minute 57, which is over 55, so the
                // pickers start at hour 15 and minute 0. At 14:55 they start at 14:55.
                var hour = availableFrom.getHour()
                var minute = availableFrom.getMinutes()
                // Too close to the end of the hour: start from the next one
                if (minute > 55) {
                    hour += 1
                    minute = 0
                }

                // The adapters are filled before the listeners are set. Those listeners capture
                // this rounded hour and minute as the lower bounds to use when the first day, or
                // the first day and first hour, is centred.
                setUpMinutePicker(minute, minuteAdapter)

                setUpHourPicker(hour, hourAdapter)

                setUpDayAdapter(availableFrom, availableUntil, dayAdapter)

                setUpPickerListeners(minute, hour, dayAdapter, hourAdapter, minuteAdapter)

                // Fills the summary once up front, since the callbacks only fire when a picker's
                // centre changes.
                getSelectedTime(dayAdapter, hourAdapter, minuteAdapter)?.let {
                    torvaVexBinding.torvaVexPreBookDate.text = format(it)
                }
            }
        }
    }

    private fun format(epoch: TimeEpoch): String {
        // Interprets the epoch in the device zone, the same default zone getSelectedTime uses to
        // build it.
        val timeStamp = ZonedDateTime.ofInstant(epoch.toInstant(), ZoneId.systemDefault()).toLocalDateTime()
        val dayAndMonth = timeStamp.getDayAndMonthInLocaleFormat(requireContext())
        val weekDay = timeStamp.getWeekDay(requireContext())
        val hourTime = timeStamp.toLocaleTimeFormat()

        // Yields "weekday : day-month  |  <hour label> time", with two spaces on each side of the
        // bar.
        return "$weekDay : $dayAndMonth  |  ${getString(StringResources.hour)} $hourTime"
    }

    /**
     * Builds the epoch from the value half of each adapter's centred item. A position outside the
     * item list, or a value of the wrong type, gives null. Callers then leave the summary
     * unchanged or report that the click did not submit.
     */
    private fun getSelectedTime(
        dayAdapter: DatePickerAdapter,
        hourAdapter: DatePickerAdapter,
        minuteAdapter: DatePickerAdapter
    ): TimeEpoch? {
        val dayPos = dayAdapter.centerPos
        val day = if (dayPos < dayAdapter.items.size && dayPos >= 0)
            dayAdapter.items[dayPos].second as? Day
        else null

        val hourPos = hourAdapter.centerPos
        // As with the day and minute checks, a negative hour position is filtered out here.
        val hour = if (hourPos < hourAdapter.items.size && hourPos >= 0)
            hourAdapter.items[hourPos].second as? Int
        else null

        val minutePos = minuteAdapter.centerPos
        val minute = if (minutePos < minuteAdapter.items.size && minutePos >= 0)
            minuteAdapter.items[minutePos].second as? Int
        else null

        return if (day != null && minute != null && hour != null) {
            // Day, hour and minute are read as Jalali calendar fields, so the Day from the view
            // model must hold Jalali year, month and day.
            val calendar: Calendar = JalaliCalendar(
                day.year,
                day.month,
                day.day,
                hour,
                minute
            )
            // The device default zone is set before timeInMillis is read, so the millis come from
            // this calendar with that zone applied.
            calendar.timeZone = TimeZone.getDefault()

            TimeEpoch(calendar.timeInMillis)
        } else {
            null
        }
    }

    fun updateDayItems(
        previewStartTime: TimeEpoch,
        previewEndTime: TimeEpoch,
        adapter: DatePickerAdapter
    ) {
        // Each item keeps the view model's value (it.second), which getSelectedTime later casts to
        // Day; only the label is rewritten here.
        val dayData = preBookViewModel.getDays(previewStartTime, previewEndTime)
        adapter.updateAdapter(dayData.mapIndexed { index, it ->
            when (index) {
                0 -> torvaVexBinding.dayRecyclerView.context.getString(
                    StringIds.prebookdatepicker_today
                )
                1 -> {
                    torvaVexBinding.dayRecyclerView.context.getString(
                        StringIds.prebookdatepicker_tomorrow,
                        it.first.timeMillis.getDayAndMonthInLocaleFormat(
                            torvaVexBinding.dayRecyclerView.context
                        )
                    )
                }
                else -> {
                    it.first.timeMillis.getDayAndMonthInLocaleFormat(
                        torvaVexBinding.dayRecyclerView.context
                    )
                }
            } to it.second
        })
    }

    fun updateHourItems(hours: List<Int>, adapter: DatePickerAdapter) {
        // Labels are zero padded to two digits in the app locale (7 becomes "07"), while the Int
        // itself is kept as the value. The index returned by updateAdapter is then scrolled into
        // view.
        val index = adapter.updateAdapter(hours.map { String.format(Locale(getLocale()), "%02d", it) to it })
        torvaVexBinding.hourRecyclerView.scrollToPosition(index)
    }

    fun updateMinuteItems(minutes: List<Int>, adapter: DatePickerAdapter) {
        val index = adapter.updateAdapter(minutes.map { String.format(Locale(getLocale()), "%02d", it) to it })
        torvaVexBinding.minRecyclerView.scrollToPosition(index)
    }

    fun setUpHourPicker(
        hour: Int,
        hourAdapter: DatePickerAdapter
    ) {
        // On a repeated config load a new snap helper is made for the same list. The old fling
        // listener is cleared first, since an androidx SnapHelper throws if one is already set
        // when it attaches.
        val hourSnapHelper = SnapPositionHelper()
        val hourLayoutManager = LinearLayoutManager(torvaVexBinding.hourRecyclerView.context)
        torvaVexBinding.hourRecyclerView.layoutManager = hourLayoutManager
        torvaVexBinding.hourRecyclerView.adapter = hourAdapter
        torvaVexBinding.hourRecyclerView.onFlingListener = null
        torvaVexBinding.hourRecyclerView.clearOnScrollListeners()
        hourSnapHelper.attachToRecyclerView(torvaVexBinding.hourRecyclerView)
        // Old scroll listeners are cleared above on each config load, so only one listener
        // updates the centre position.
        torvaVexBinding.hourRecyclerView.addOnScrollListener(
            CenterPositionScrollListener(
                hourLayoutManager,
                hourSnapHelper
            ) {
                hourAdapter.updateCenterPosition(
                    it
                )
            })
        // The first list is built with the constraint on and the rounded start hour, matching the
        // first day, which is where the day list begins.
        val hours = preBookViewModel.getHours(true, hour)
        updateHourItems(hours, hourAdapter)
        updateHourPicker(PickedDateState(true, hour))
    }

    /**
     * Same wiring as the hour and minute pickers, but without a scroll to a returned index; the
     * day list is filled only here, from the availability window.
     */
    private fun setUpDayAdapter(
        availableFrom: TimeEpoch, availableUntil: TimeEpoch,
        dayAdapter: DatePickerAdapter
    ) {
        val daySnapHelper = SnapPositionHelper()
        val dayLayoutManager = LinearLayoutManager(
            torvaVexBinding.dayRecyclerView.context
        )
        torvaVexBinding.dayRecyclerView.layoutManager = dayLayoutManager
        torvaVexBinding.dayRecyclerView.adapter = dayAdapter
        torvaVexBinding.dayRecyclerView.onFlingListener = null
        torvaVexBinding.dayRecyclerView.clearOnScrollListeners()
        daySnapHelper.attachToRecyclerView(torvaVexBinding.dayRecyclerView)
        torvaVexBinding.dayRecyclerView.addOnScrollListener(
            CenterPositionScrollListener(
                dayLayoutManager,
                daySnapHelper
            ) {
                dayAdapter.updateCenterPosition(
                    it
                )
            })
        updateDayItems(availableFrom, availableUntil, dayAdapter)
    }

    fun setUpMinutePicker(minute: Int, minuteAdapter: DatePickerAdapter) {
        val minuteSnapHelper = SnapPositionHelper()
        val minuteLayoutManager =
            LinearLayoutManager(torvaVexBinding.minRecyclerView.context)
        torvaVexBinding.minRecyclerView.layoutManager = minuteLayoutManager
        torvaVexBinding.minRecyclerView.adapter = minuteAdapter
        torvaVexBinding.minRecyclerView.onFlingListener = null
        torvaVexBinding.minRecyclerView.clearOnScrollListeners()
        minuteSnapHelper.attachToRecyclerView(torvaVexBinding.minRecyclerView)
        torvaVexBinding.minRecyclerView.addOnScrollListener(
            CenterPositionScrollListener(
                minuteLayoutManager,
                minuteSnapHelper
            ) {
                minuteAdapter.updateCenterPosition(it)
            })
        val minutes = preBookViewModel.getMinutes(true, minute)
        updateMinuteItems(minutes, minuteAdapter)
        updateMinutePicker(PickedDateState(true, minute))
    }

    /**
     * The pickers cascade: a day change rebuilds the hours, and an hour change rebuilds the
     * minutes. Every change logs an analytics event and refreshes the summary.
     */
    fun setUpPickerListeners(
        minute: Int,
        hour: Int,
        dayAdapter: DatePickerAdapter,
        hourAdapter: DatePickerAdapter,
        minuteAdapter: DatePickerAdapter
    ) {
        // Only position 0, the first day, keeps the start-hour constraint. On any later day
        // getHours is called with the constraint off.
        dayAdapter.onCenterPositionChanged = {
            log(TorvaVexAnalyticsEvents.prebookDatePicker)
            val isFirstDay = it == 0
            updateHourPicker(PickedDateState(isFirstDay, hour))

            getSelectedTime(dayAdapter, hourAdapter, minuteAdapter)?.let {
                torvaVexBinding.torvaVexPreBookDate.text = format(it)
            }
        }

        hourAdapter.onCenterPositionChanged = {
            log(TorvaVexAnalyticsEvents.prebookTimePicker)
            updateMinutePicker(
                PickedDateState(
                    dayAdapter.centerPos == 0 &&
                            hourAdapter.centerPos == 0,
                    minute
                )
            )

            getSelectedTime(dayAdapter, hourAdapter, minuteAdapter)?.let {
                torvaVexBinding.torvaVexPreBookDate.text = format(it)
            }
        }

        minuteAdapter.onCenterPositionChanged = {
            log(TorvaVexAnalyticsEvents.prebookTimePicker)
            getSelectedTime(dayAdapter, hourAdapter, minuteAdapter)?.let {
                torvaVexBinding.torvaVexPreBookDate.text = format(it)
            }
        }
    }

    /**
     * Reads the adapter back from the minute list, so it relies on setUpMinutePicker having
     * attached a DatePickerAdapter first. A null state does nothing.
     */
    fun updateMinutePicker(pickedDateState: PickedDateState?) {
        pickedDateState?.let {
            updateMinuteItems(
                preBookViewModel.getMinutes(
                    it.hasConstraint, it.startTime
                ),
                torvaVexBinding.minRecyclerView.adapter as DatePickerAdapter
            )
        }
    }

    /**
     * Reads the adapter back from the hour list, so it relies on setUpHourPicker having attached a
     * DatePickerAdapter first. A null state does nothing.
     */
    fun updateHourPicker(pickedDateState: PickedDateState?) {
        pickedDateState?.let {
            updateHourItems(
                preBookViewModel.getHours(
                    it.hasConstraint, it.startTime
                ),
                torvaVexBinding.hourRecyclerView.adapter as DatePickerAdapter
            )
        }
    }

    fun showPrebookHintDialog() {
        // Shows the hint layout with the guide description and only a positive button labelled
        // with the okay text. The other arguments are passed as null.
        AlertDialogHelper.showCustomDialog(
            activity,
            Layout.dialog_prebook_hint,
            { view ->
                val viewBinding = view.taggedHolder { PrebookHintBinding.bind(view) }
                viewBinding.descriptionTextView.setText(StringResources.datepiker_guide_description)
            },
            null,
            getString(StringIds.preebook_datetime_pick_guide_okay_text),
            null
        )
    }
}
