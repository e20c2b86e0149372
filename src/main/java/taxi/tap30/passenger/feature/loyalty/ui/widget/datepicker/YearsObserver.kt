/*
 * Forwards each non-null year list to the picker as plain ints unwrapped from PickerYear; the
 * unchecked cast assumes PickerYear elements.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import androidx.lifecycle.Observer
import app.common.PickerYear

        class YearsObserver<T>(private val picker: LocaleBasedDatePicker) : Observer<T> {
            override fun onChanged(years: T) {
                years?.let { picker.updateYears((it as List<PickerYear>).map { year -> year.value }) }
            }
        }
