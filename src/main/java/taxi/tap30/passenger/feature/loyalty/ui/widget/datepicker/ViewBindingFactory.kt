package taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker

import android.view.View
import app.loyalty.databinding.LoyaltyDatePickerDialogBinding as DialogLoyaltyDatepickerBinding

/**
 * Binds the dialog's root view to its generated binding; used by the lazy view binding delegate.
 */
internal object ViewBindingFactory : (View) -> DialogLoyaltyDatepickerBinding {
    override fun invoke(view: View): DialogLoyaltyDatepickerBinding {
        return DialogLoyaltyDatepickerBinding.bind(view)
    }
}
