/*
 * Shows the details of one past ride by reading a ride id from the navigation arguments, passing
 * it to a view model and binding the loaded ride into the receipt rows, labels, driver info, map
 * route and an itinerary list. Two observed streams drive the screen: the view model's state
 * carries the ride, and a separate live data carries the send-receipt request. Both call updateUi,
 * which shows the progress views while either one is loading. Sending a receipt logs an analytics
 * event and then asks the view model; success shows a top snackbar that dispose dismisses, and
 * failure shows a toast.
 */
package taxi.tap30.passenger.feature.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.log
import app.remote.AppConfigService
import ui.click.setSafeOnClickListener
import com.bumptech.glide.Glide
import app.ui.dots.DotsDrawable
import app.passenger.sendRideReceiptEvent
import app.util3.toLocaleDigits
import app.util3.toLocaleFormat
import map.MapDecorator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject
import resource.Resource.Loading
import app.ridehistory2.ReceiptItemAdapterDelegate
import app.ridehistory2.RideHistoryDetailsScreenArgs
import app.ridehistory2.RideHistoryDetailsViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import app.binding3.RideHistoryDetailsBinding
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.RideHistoryDetail
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.getDrawableCompat
import views.visible

class RideHistoryDetailsScreen : BaseFragment() {

    override val layoutId = R.layout.screen_ridehistorydetails

    //DI
    private val viewModel: RideHistoryDetailsViewModel by viewModel { parametersOf(rideHistoryId) }
    private val mapStyleProvider: AppConfigService by inject(AppConfigService::class.java)
    /**
     * Built on first use, which is the first bindRideHistory, and styled with the map style from
     * the config service.
     */
    private val mapDecorator by lazy { MapDecorator(mapStyleProvider.getMapStyle()) }

    /**
     * Lazy, so the argument is read only when the view model factory first asks for the id, which
     * is after the fragment has its navigation arguments.
     */
    private val rideHistoryId by lazy { RideId(args.rideHistoryId) }
    private val args by navArgs<RideHistoryDetailsScreenArgs>()
    private val viewBinding by viewBound(RideHistoryDetailsBinding::bind)

    /**
     * Kept so dispose can dismiss a success message still on screen; each successful send replaces
     * it.
     */
    var snackBar: TopErrorSnackBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.buttonRidehistorydetailsSendreceipt.setSafeOnClickListener { onSendReceiptClicked() }
        viewBinding.fancytoolbarRidehistorydetails.setNavigationOnClickListener(::onBackClicked)

        // The ride is bound only once its resource has loaded, but updateUi runs on every state,
        // so the loading views follow each change.
        viewModel.observe(viewLifecycleOwner) {
            it.rideHistory onLoad {
                bindRideHistory(it)
            }
            updateUi()
        }

        // updateUi runs first so the shared loading views reflect this request together with the
        // ride state.
        viewModel.sendReceiptLiveData().observe(viewLifecycleOwner) {
            updateUi()

            it onLoad {
                showReceiptSentSnackBar()
            }

            // The button spinner is driven only by this request, separate from the screen-wide
            // progress views.
            viewBinding.buttonRidehistorydetailsSendreceipt.showLoading(it is Loading)

            // Uses the message carried by the failure, or a generic server error text when that
            // message is null.
            it onFailed { throwable: Throwable, s: String? ->
                Toast.makeText(requireActivity(), s
                        ?: getString(R.string.errorparser_serveronknownerror), Toast.LENGTH_SHORT).show()
            }
        }
    }


    private fun showLoading() {
        viewBinding.progressbarRidehistorydetailsLoading.visibility = View.VISIBLE
        // The covering loading view appears only while the ride itself loads; a receipt send alone
        // shows just the progress bar.
        if (viewModel.currentState.rideHistory is Loading) {
            viewBinding.loadingView.visibility = View.VISIBLE
        }
    }


    /**
     * Dismissed before the base cleanup so the success message does not outlive the screen.
     */
    override fun dispose() {
        snackBar?.dismiss()
        super.dispose()
    }

    /**
     * Pops the back stack the same way as the toolbar back action.
     */
    fun popControllerForTicket() {
        findNavController().popBackStack()
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun showReceiptSentSnackBar() {
        snackBar = TopErrorSnackBar.makeSuccessMode(
                viewBinding.linearlayoutRidehistorydetailsRoot,
                resources.getString(R.string.ridehistorydetails_sent_success_receipt),
                false
        )
        snackBar?.show()
    }

    private fun updateUi() {
        when {
            // Loading in either stream keeps the progress visible until both have left the Loading
            // state.
            viewModel.currentState.rideHistory is Loading || viewModel.sendReceiptLiveData().value is Loading -> {
                showLoading()
            }

            else -> {
                hideLoading()
            }
        }
    }

    private fun bindRideHistory(rideHistory: RideHistoryDetail) {
        // Each bind builds a new adapter filled with the receipt items.
        viewBinding.rideHistoryItems.adapter = ReceiptItemAdapterDelegate().apply {
            setItemsAndNotify(rideHistory.receipt.items)
        }
        viewBinding.textviewRidehistorydetailsServicecategory.text = rideHistory.serviceTitle
        viewBinding.textviewRidehistorydetailsRideid.text = rideHistory.code
        // A null rate becomes an empty string before digit localisation.
        viewBinding.textviewRidehistorydetailsRate.text = rideHistory.passengerRate.orEmpty().toLocaleDigits()
        // The when must cover every payment method; IPG, wallet and direct debit all share the
        // wallet label.
        viewBinding.textviewRidehistorydetailsPaymentmethod.text = when (rideHistory.receipt.paymentMethod) {
            PaymentMethod.Cash -> getString(R.string.cash)
            PaymentMethod.IPG,
            PaymentMethod.TapsiWallet,
            PaymentMethod.DirectDebit -> getString(R.string.tapsi_wallet)
            PaymentMethod.BNPL -> getString(R.string.bnpl_title)
        }

        // The plate is set on this view and, further down, on a second plate view.
        rideHistory.driver.vehicle.run {
            viewBinding.rideHistoryDriverPlateNumber.setData(plateNumber)
        }
        viewBinding.rideHistoryDriverPlateNumber.visible()
        loadDriverAvatar(rideHistory.driver.profile.pictureUrl)
        viewBinding.textviewRidehistorydetailsPassengershareTitle.text = rideHistory.receipt.passengerShare.name
        viewBinding.textviewRidehistorydetailsPassengershare.text = rideHistory.receipt.passengerShare.value.toLocaleDigits()
        viewBinding.textviewRidehistorydetailsPassengershareUnit.text = rideHistory.receipt.passengerShare.unit
        viewBinding.driverplateRidehistorydetails.setData(rideHistory.driver.vehicle.plateNumber)
        viewBinding.textviewRidehistorydetailsDrivername.text = rideHistory.driver.profile.fullName
        viewBinding.textviewRidehistorydetailsCar.text = rideHistory.driver.vehicle.fullCarInfo

        // The route is drawn only after the map reports ready, from the origin and the
        // destinations in their list order.
        mapDecorator.setListener(object : MapDecorator.Listener {
            override fun onMapIsReady() {
                val originLatLng = rideHistory.origin.location.toLatLng()
                val destinations = rideHistory.destinations.map { it.location.toLatLng() }
                mapDecorator.showRoute(originLatLng, destinations)
            }
        })
        mapDecorator.decorate(this)

        viewBinding.textviewRidehistorydetailsDatetime.text = rideHistory.createdAt.toLocaleFormat(requireActivity())
        // Builds the itinerary from the view model's current state rather than from the parameter.
        showItinerary()
    }

    private fun hideLoading() {
        // INVISIBLE keeps the progress bar's layout space, while GONE removes the covering view
        // entirely.
        viewBinding.progressbarRidehistorydetailsLoading.visibility = View.INVISIBLE
        viewBinding.loadingView.visibility = View.GONE
    }

    private fun onSendReceiptClicked() {
        log(sendRideReceiptEvent)
        viewModel.sendReceiptRequested()
    }

    private fun showItinerary() {
        // Addresses are listed origin first, then each destination; for an origin and two
        // destinations this yields three rows.
        viewModel.currentState.rideHistory onLoad {
            val itineraryAddresses = arrayListOf<String>().apply {
                add(it.origin.address)
                it.destinations.forEach { destination ->
                    add(destination.address)
                }
            }

            itineraryAddresses.forEachIndexed { index: Int, address: String ->
                val itineraryItem = LayoutInflater.from(activity).inflate(
                        R.layout.item_ridehistorydetails_itinerary,
                        viewBinding.linearlayoutRidehistorydetailsItinerary,
                        false
                )

                // Each inflated row supplies an address text, a bullet icon and a connector line
                // below it.
                val itineraryItemAddress = itineraryItem.findViewById<TextView>(R.id.textview_ridehistoryitem_address)
                val itineraryItemBullet = itineraryItem.findViewById<AppCompatImageView>(R.id.view_ridehistoryitem_bullet)
                val itineraryItemBottomLine = itineraryItem.findViewById<ImageView>(R.id.view_ridehistory_bottomline)

                itineraryItemAddress.text = address
                // Only the row at index 0 gets the origin icon; every later row gets the
                // destination icon.
                itineraryItemBullet.setImageDrawable(
                        itineraryItem.context.getDrawableCompat(if (index == 0) R.drawable.ic_origin_gray else R.drawable.ic_destination_gray
                        )
                )



                // The dotted connector shows under every row except the last; with three rows,
                // indexes 0 and 1 show it and index 2 hides it.
                itineraryItemBottomLine.visibility = if (index < itineraryAddresses.size - 1) View.VISIBLE else View.INVISIBLE
                itineraryItemBottomLine.setImageDrawable(
                        DotsDrawable(
                                itineraryItemBottomLine.context.getColorFromTheme(R.attr.colorTextDisabled
                                )
                        )
                )

                // Rows are appended to the container in address order.
                viewBinding.linearlayoutRidehistorydetailsItinerary.addView(itineraryItem)
            }
        }
    }

    /**
     * Loads the driver picture as a bitmap through Glide, tied to the activity, and shows the
     * account placeholder until the image arrives.
     */
    private fun loadDriverAvatar(imageUrl: String) {
        Glide.with(requireActivity())
                .asBitmap()
                .load(imageUrl)
                .placeholder(R.drawable.ic_account_circle_black)
                .into(viewBinding.imageviewRidehistorydetailsDriveravatar)
    }

}
