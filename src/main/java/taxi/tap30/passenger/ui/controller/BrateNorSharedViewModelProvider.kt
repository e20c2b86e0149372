package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.Fragment
import app.prebook.PreBookViewModel
import uo.getSharedViewModel

/**
 * Gets a PreBookViewModel shared through the fragment, so screens sharing that owner see the same
 * instance rather than a fresh one.
 */
class BrateNorSharedViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: hp.a_2?,
  private val parameters: (() -> gp.a_2)?,
) : () -> PreBookViewModel {
  override operator fun invoke(): PreBookViewModel =
      getSharedViewModel(fragment, qualifier, PreBookViewModel::class, parameters)
}
