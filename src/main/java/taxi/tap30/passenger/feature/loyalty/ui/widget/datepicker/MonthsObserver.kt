package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import androidx.lifecycle.Observer

        /**
         * Passes each non-null month list to the picker; the unchecked cast assumes a list of
         * month numbers.
         */
        class MonthsObserver<T>(private val picker: LocaleBasedDatePicker) : Observer<T> {
            override fun onChanged(months: T) {
                months?.let { picker.updateMonths(it as List<Int>) }
            }
        }
