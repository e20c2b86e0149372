package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import androidx.lifecycle.Observer

        /**
         * Passes each non-null day list to the picker; the unchecked cast assumes the data is a
         * list of day numbers.
         */
        class DaysObserver<T>(private val picker: LocaleBasedDatePicker) : Observer<T> {
            override fun onChanged(days: T) {
                days?.let { picker.updateDays(it as List<Int>) }
            }
        }
