/*
 * Ignores its input and returns whatever the owner's user manager reload returns.
 */
package unnamed

class ReloadAction(
    val owner: WalletPresenter
) : (Unit) -> Any? {

    override fun invoke(input: Unit): Any? {
        return owner.userManager.reload()
    }
}
