/*
 * Combines two callbacks into one that renders them through renderContentPair, passing the stored
 * changed value with its lowest bit set.
 */
package unnamed

class ContentPairLambda(val changed: Int, val first: (zo, Int) -> Unit, val second: (zo, Int) -> Unit) : (zo, Int) -> Unit {
    override fun invoke(composer: zo, value: Int) {
        renderContentPair(first, second, composer, (changed or 1))
    }
}
