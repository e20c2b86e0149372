/*
 * Payment method on a receipt: cash, credit or unknown.
 */
package taxi.tap30.passenger.domain.entity;

import androidx.annotation.Keep;

@Keep
public enum ReceiptPaymentMethod {
    CASH, CREDIT, UNKNOWN
}
