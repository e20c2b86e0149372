/*
 * Obtains MyLocationController from the owner's ViewModelStore through Koin, creating it on the
 * first request.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import mylocation.MyLocationController
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class MyLocationControllerProvider(
	private val owner: ViewModelStoreOwner,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : (
) -> ViewModel {
	/**
	 * The return type is only ViewModel, so callers must cast it, and repeat calls give the same
	 * instance while the store lives.
	 */
	override operator fun invoke(): ViewModel =
			owner.getViewModel(
					qualifier = qualifier,
					clazz = MyLocationController::class,
					parameters = parameters,
			)
}
