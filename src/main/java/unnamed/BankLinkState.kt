/*
 * observeLinkedBank emits these, each paired with a bank or null.
 */
package unnamed

/**
 * Where the user's bank link stands: no bank yet, a linked bank, or a linked bank that may not
 * be used for ACH.
 */
enum class BankLinkState {
    NOT_LINKED,
    LINKED,
    ACH_DISABLED
}
