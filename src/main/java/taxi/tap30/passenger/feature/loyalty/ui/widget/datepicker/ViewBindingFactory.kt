/*
 * Binds a dialog's root view to its generated layout binding, so viewBound can build the binding
 * from that view.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import android.view.View
import app.loyalty.databinding.LoyaltyDatePickerDialogBinding

internal object ViewBindingFactory : (View) -> LoyaltyDatePickerDialogBinding {
    override fun invoke(view: View): LoyaltyDatePickerDialogBinding {
        return LoyaltyDatePickerDialogBinding.bind(view)
    }
}
