/*
 * Drops the Unit trigger and pairs the max amount with the input role.
 */
package unnamed

import kotlin.Unit

internal object MaxInputToPair : (Unit, Amount, AssetRole) -> Pair<Amount, AssetRole> {
    override fun invoke(ignored: Unit, max: Amount, input: AssetRole): Pair<Amount, AssetRole> = max to input
}
