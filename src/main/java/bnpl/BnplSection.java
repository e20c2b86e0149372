/*
 * Lists four Bnpl sections as enum constants, one per screen area named.
 */
package bnpl;

public enum BnplSection {
    TransactionHistory, Faq, TermsAndCondition, BNPLCancellation
}
