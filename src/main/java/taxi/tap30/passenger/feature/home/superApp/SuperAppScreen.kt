/*
 * Hosts a Compose view inside a BaseFragment that gets its layout id from the constructor. Once
 * the view exists, the binding to it reaches that composeView.
 */
package taxi.tap30.passenger.feature.home.superApp

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.ui.binding.SuperAppScreenBinding
import app.res.Layout
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound

class SuperAppScreen @JvmOverloads constructor(
    @LayoutRes override val layoutId: Int = Layout.super_app_screen
) : BaseFragment() {
    /**
     * Read this only after the fragment's view exists, as onViewCreated does.
     */
    val viewBinding: SuperAppScreenBinding by viewBound { it: View -> SuperAppScreenBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.composeView.setContent {
        }
    }
}
