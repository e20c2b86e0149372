/*
 * Moves loyalty items in and out of an Android Bundle under the shared key "item", registers a
 * Koin factory for LoyaltyService, and converts season and point network objects into domain
 * Season and Point values.
 */
package app.resources14

import android.os.Bundle
import app.loyalty.domain.LoyaltyService
import org.koin.core.module.Module
import org.koin.dsl.module
import api.models.LoyaltyPurchasedItem
import api.models.Point
import api.models.Season
import api.models.SeasonId
import taxi.tap30.passenger.LoyaltyPointNto
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.SeasonNto
import taxi.tap30.passenger.datastore.LoyaltyItemDetail

/**
 * Both toBundle functions write this same key, so the stored object's type must match this cast.
 */
fun Bundle.getLoyaltyItemDetail() = getSerializable("item") as LoyaltyItemDetail

fun Bundle.getLoyaltyPurchasedItem() = getSerializable("item") as LoyaltyPurchasedItem

fun loyaltyModule(): Module = module {
    // A factory builds a new LoyaltyService for each injection, with all three dependencies
    // resolved from Koin.
    factory { LoyaltyService(get(), get(), get()) }
}

fun LoyaltyItemDetail.toBundle() = Bundle().apply { putSerializable("item", this@toBundle) }

fun LoyaltyPointNto.toLoyaltyPoint() = Point(amount, expirationDate)

fun SeasonNto.toSeason() = Season(
    title = title, id = SeasonId(id), endDate = endDate, tier = tier, point = point.toLoyaltyPoint()
)


fun LoyaltySeasonsNto.toSeasons() = seasons.map { season -> season.toSeason() }

fun LoyaltyPurchasedItem.toBundle() = Bundle().apply { putSerializable("item", this@toBundle) }
