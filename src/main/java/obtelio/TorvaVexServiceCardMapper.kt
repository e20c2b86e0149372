package obtelio

import ride.service.ServiceCardData
import ride.service.ServiceCardPrice
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexViewModel

/**
 * price must be set before this runs, because the !! throws NullPointerException when it is null.
 */
fun TorvaVexViewModel.SelectedServiceCardData.toServiceCardData(): ServiceCardData {
    return ServiceCardData(
        title = this.serviceConfig.title,
        price = this.price!!.toServiceCardPrice(),
        iconUrl = this.serviceConfig.iconUrl,
        subtitle = this.subtitle,
        currency = this.currency.text
    )
}

/**
 * Fields are copied one to one with no conversion, so units and rounding stay as
 * TorvaVexServicePrice has them.
 */
fun TorvaVexServicePrice.toServiceCardPrice(): ServiceCardPrice =
    ServiceCardPrice(
        passengerShare = this.passengerShare,
        count = this.numberOfPassengers,
        discount = this.discount,
        minPrice = this.minPrice,
        maxPrice = this.maxPrice,
        type = this.type
    )
