package taxi.tap30.passenger.ui.controller

import android.view.View
import app.binding3.BrateNorBinding

/**
 * Binds an already inflated view to BrateNorBinding; it does not inflate anything itself.
 */
object ViewBindingFactory : (View) -> BrateNorBinding {
  override operator fun invoke(it: View): BrateNorBinding = BrateNorBinding.bind(it)
}
