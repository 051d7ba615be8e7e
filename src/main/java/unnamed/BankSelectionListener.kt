/*
 * A fun interface, so a Kotlin lambda can be used in its place.
 */
package unnamed

/**
 * Told the adapter position of the bank account the user selected.
 */
fun interface BankSelectionListener {
    fun onBankSelected(position: Int)
}
