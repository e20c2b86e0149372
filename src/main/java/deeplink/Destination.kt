package deeplink

import java.io.Serializable

/**
 * Implements Serializable so a destination can be stored in a Bundle or Intent extra; every
 * subclass and property must stay serializable.
 */
sealed class Destination : Serializable {

    // Destinations that carry no arguments, numbered by their order of declaration
    object SecondNoArgDestination : Destination()
    object SeventeenthNoArgDestination : Destination()
    object SixteenthNoArgDestination : Destination()
    object FourthNoArgDestination : Destination()
    object FirstNoArgDestination : Destination()
    object EleventhNoArgDestination : Destination()
    object ThirteenthNoArgDestination : Destination()
    object FifteenthNoArgDestination : Destination()
    object TwelfthNoArgDestination : Destination()
    object FourteenthNoArgDestination : Destination()
    object NinthNoArgDestination : Destination()
    object SeventhNoArgDestination : Destination()
    object TenthNoArgDestination : Destination()
    object EighthNoArgDestination : Destination()
    object ThirdNoArgDestination : Destination()
    object FifthNoArgDestination : Destination()
    object SixthNoArgDestination : Destination()
    data class SupportMenuDestination(val hasUnreadCount: Boolean) : Destination()


    data class TicketDetailsDestination(val id: String) : Destination()


    data class InboxMessage(val id: String) : Destination()

    /**
     * uri may be null, so handlers must cope with a result that has no uri.
     */
    data class BankResult(val uri: String?) : Destination()

    /**
     * amount defaults to null, so the destination can be built without any amount.
     */
    data class CreditMenuDestination(val amount: Long? = null) : Destination()


}
