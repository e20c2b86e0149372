/*
 * Shows a bottom-sheet birth-date picker that uses the Gregorian calendar for the "en" locale and
 * the Jalali calendar otherwise. It hands the chosen date back as an epoch through the shared
 * sign-up view model. On view creation the label is refreshed first. Next, the date view model's
 * day, month and year lists are observed so they flow into the picker. Last, the picker is seeded
 * either from the stored birth date or from an all -1 unselected date. Picker callbacks ask the
 * date view model to recompute days and refresh the label, which enables confirm only when day,
 * month and year are all set.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.common.CalendarDate
import app.common.PickerYear
import app.common.getStringLocale
import app.common.toLocaleDate
import app.listing.toDayMonthYearFormat
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.R
import taxi.tap30.passenger.utils.CalendarType
import app.loyalty.viewmodel.DatePickerViewModel
import app.loyalty.viewmodel.LoyaltySignUpViewModel

        class LoyaltyBirthDatePickerDialog : BaseBottomSheetDialogFragment(R.layout.dialog_loyalty_datepicker) {
            override val isFixedSize = true
            val viewBinding by viewBound(ViewBindingFactory)
            val datePickerViewModel by viewModel<DatePickerViewModel>()
            val loyaltySignUpViewModel by sharedViewModel<LoyaltySignUpViewModel>()
            /**
             * Chosen once when the fragment is built; any locale string other than "en" gives
             * Jalali.
             */
            val calendarType: CalendarType = if (getStringLocale() == "en") CalendarType.Gregorian else CalendarType.Jalali

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                val localeBasedDatePicker = viewBinding.datePickerLayout.localeBasedDatePicker
                val birthDateTextView = viewBinding.datePickerLayout.BirthDateTextView

                setUpPickers(localeBasedDatePicker, birthDateTextView)

                viewBinding.datePickerLayout.ConfirmBirthDateButton.setOnClickListener {
                    // Without a selected epoch the click does nothing and the dialog stays open;
                    // otherwise the epoch is stored in the shared view model and the dialog
                    // closes.
                    viewBinding.datePickerLayout.localeBasedDatePicker.getSelectedTimeEpoch()?.let {
                        loyaltySignUpViewModel.selectedBirthDate.value = it
                        dismiss()
                    }
                }
            }

            fun setUpPickers(picker: LocaleBasedDatePicker, view: TextView) {
                // Null makes the label fall back to the stored birth date; when none is stored the
                // label and button are left as they are.
                updateBirthDateText(view, null)
                // Observers go first so the lists that selectDate and reComputeDays publish below
                // are forwarded to the picker.
                observeDatePickerData(picker)
                setUpDatePickerValues(picker, view)
            }

            fun setUpDatePickerValues(picker: LocaleBasedDatePicker, view: TextView) {
                // Null when no birth date has been stored yet, which selects the else branch.
                val localeDate = loyaltySignUpViewModel.selectedBirthDate.value?.toLocaleDate(calendarType)
                if (localeDate != null) {
                    // The picker date's month is zero-based, the same as the stored month index.
                    datePickerViewModel.selectDate(CalendarDate(localeDate.year, localeDate.monthIndex, localeDate.day))
                    picker.setUpDayPicker(datePickerViewModel.days.value) {
                        updateBirthDateText(view, picker.getSelectedDate())
                    }
                    picker.setUpMonthPicker(datePickerViewModel.monthsIndex.value) {
                        // A month change rebuilds the day list for that month, using the stored
                        // year until the picker reports its own year.
                        datePickerViewModel.reComputeDays(it.value, picker.selectedYear ?: localeDate.year)
                        updateBirthDateText(view, picker.getSelectedDate())
                    }
                    picker.setUpYearPicker(datePickerViewModel.years.value?.map { it.value }) {
                        datePickerViewModel.reComputeDays(picker.selectedMonthIndex
                                ?: localeDate.monthIndex, PickerYear(it.value))
                        updateBirthDateText(view, picker.getSelectedDate())
                    }
                    // Applied last, after every picker has its list and callback.
                    picker.selectDate(CalendarDate(localeDate.year, localeDate.monthIndex, localeDate.day))
                } else {
                    // -1 in every part marks a date that is not selected yet
                    datePickerViewModel.selectDate(CalendarDate(PickerYear(-1), -1, -1))
                    picker.setUpDayPicker(datePickerViewModel.days.value) {
                        updateBirthDateText(view, picker.getSelectedDate())
                    }
                    picker.setUpMonthPicker(datePickerViewModel.monthsIndex.value) {
                        // With no year picked, the fallback is the -1 marker year.
                        datePickerViewModel.reComputeDays(it.value, picker.selectedYear ?: CalendarDate(PickerYear(-1), -1, -1).year)
                        updateBirthDateText(view, picker.getSelectedDate())
                    }
                    picker.setUpYearPicker(datePickerViewModel.years.value?.map { it.value }) {
                        datePickerViewModel.reComputeDays(picker.selectedMonthIndex
                                ?: CalendarDate(PickerYear(-1), -1, -1).monthIndex, PickerYear(it.value))
                        updateBirthDateText(view, picker.getSelectedDate())
                    }
                    picker.selectDate(CalendarDate(PickerYear(-1), -1, -1))
                    // Set here because the earlier label refresh finds no stored date and does not
                    // touch the button.
                    viewBinding.datePickerLayout.ConfirmBirthDateButton.isEnable(false)
                }
            }

            fun observeDatePickerData(picker: LocaleBasedDatePicker) {
                datePickerViewModel.days.observe(this, DaysObserver(picker))
                datePickerViewModel.monthsIndex.observe(this, MonthsObserver(picker))
                datePickerViewModel.years.observe(this, YearsObserver(picker))
            }

            fun updateBirthDateText(view: TextView, calendarDate: CalendarDate?) {
                val date = calendarDate
                        ?: loyaltySignUpViewModel.selectedBirthDate.value?.toLocaleDate(calendarType)
                date?.let {
                    // Any -1 part counts as unselected; for example month 3 with year -1 shows the
                    // not-selected text and disables confirm.
                    if (it.day != -1 && it.year.value != -1 && it.monthIndex != -1) {
                        view.text = it.toDayMonthYearFormat(requireContext())
                        viewBinding.datePickerLayout.ConfirmBirthDateButton.isEnable(true)
                    } else {
                        view.text = getString(R.string.not_selected_date)
                        viewBinding.datePickerLayout.ConfirmBirthDateButton.isEnable(false)
                    }
                }
            }
        }
