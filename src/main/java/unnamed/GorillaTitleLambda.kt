/*
 * Ignores its Unit argument, resolves the string resource through the owner's context and passes
 * the text to titleState.update.
 */
package unnamed

import com.evrofen.android.R

/**
 * Publishes the Gorilla algorithm title.
 */
class GorillaTitleLambda(val owner: FeatureViewModel) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val title = owner.context.getString(R.string.algorithm_gorilla_title)
        owner.titleState.update(title)
    }
}
