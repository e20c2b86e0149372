/*
 * Payment methods: IPG, direct debit, BNPL, cash and Tapsi wallet.
 */
package taxi.tap30.passenger.domain.entity;

public enum PaymentMethod {
    IPG,
    DirectDebit,
    BNPL,
    Cash,
    TapsiWallet
}
