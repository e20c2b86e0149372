/*
 * Models the variants of a menu entry as a sealed class, and each variant holds its display data
 * and two comparisons. isTheSameAs checks only that the other item is the same variant, so two
 * items of one variant always count as the same entry. isOfTheSameContentAs then compares a set of
 * fields that differs for each variant.
 */
package menu

import deeplink.Destination

sealed class MenuItem {
    abstract fun isOfTheSameContentAs(newItem: MenuItem): Boolean
    abstract fun isTheSameAs(newItem: MenuItem): Boolean

    data class RegularMenuItem(
        val titleResource: Int,
        val icon: Int,
        val menuDestination: Destination
    ) : MenuItem() {
        /**
         * Title changes are ignored here, so items that differ only in titleResource count as
         * equal content.
         */
        override fun isOfTheSameContentAs(newItem: MenuItem): Boolean = newItem is RegularMenuItem &&
            menuDestination == newItem.menuDestination &&
            newItem.icon == icon

        override fun isTheSameAs(newItem: MenuItem): Boolean = newItem is RegularMenuItem
    }

    data class UrlMenuItem(
        val title: String,
        val icon: String,
        val url: String,
        val badge: String?
    ) : MenuItem() {

        /**
         * Uses data class equality, so all four fields must match, including a null or changed
         * badge.
         */
        override fun isOfTheSameContentAs(newItem: MenuItem): Boolean = this == newItem

        override fun isTheSameAs(newItem: MenuItem): Boolean = newItem is UrlMenuItem
    }

    data class CreditBadgeMenuItem(
        val titleResource: Int,
        val icon: Int,
        val menuDestination: Destination,
        val balance: String?
    ) : MenuItem() {
        /**
         * Only the balance is compared. For example, a changed icon or destination with the same
         * balance still counts as the same content.
         */
        override fun isOfTheSameContentAs(newItem: MenuItem): Boolean = newItem is CreditBadgeMenuItem &&
            balance == newItem.balance

        override fun isTheSameAs(newItem: MenuItem): Boolean = newItem is CreditBadgeMenuItem
    }

    data class BNPLBadgeMenuItem(
        val titleResource: Int,
        val icon: Int,
        val menuDestination: Destination,
        val shouldBeSettled: Boolean?,
        val isContracted: Boolean,
    ) : MenuItem() {
        /**
         * A null shouldBeSettled equals only another null, so null and false count as different
         * content.
         */
        override fun isOfTheSameContentAs(newItem: MenuItem): Boolean = newItem is BNPLBadgeMenuItem &&
            shouldBeSettled == newItem.shouldBeSettled &&
            isContracted == newItem.isContracted

        override fun isTheSameAs(newItem: MenuItem): Boolean = newItem is BNPLBadgeMenuItem
    }

    data class CounterBadgeMenuItem(
        val titleResource: Int,
        val icon: Int,
        val menuDestination: Destination,
        val count: Int
    ) : MenuItem() {

        override fun isOfTheSameContentAs(newItem: MenuItem): Boolean = newItem is CounterBadgeMenuItem &&
            menuDestination == newItem.menuDestination &&
            count == newItem.count

        override fun isTheSameAs(newItem: MenuItem): Boolean = newItem is CounterBadgeMenuItem
    }

    data class SpaceShipBadgeMenuItem(
        val titleResource: Int,
        val icon: Int,
        val menuDestination: Destination,
        val data: Int
    ) : MenuItem() {
        /**
         * Only data is compared, and titleResource, icon and menuDestination are ignored.
         */
        override fun isOfTheSameContentAs(newItem: MenuItem): Boolean = newItem is SpaceShipBadgeMenuItem &&
            data == newItem.data

        override fun isTheSameAs(newItem: MenuItem): Boolean = newItem is SpaceShipBadgeMenuItem
    }
}
