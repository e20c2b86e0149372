/*
 * Wallet kinds that can hold balance: Tapsi wallet or BNPL.
 */
package taxi.tap30.passenger.domain.entity;

public enum WalletType {
    TapsiWallet,
    BNPL
}
