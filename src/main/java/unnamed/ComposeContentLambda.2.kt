/*
 * Invokable that either calls x() on zo or keeps one Wk0<Int> value in zo between the p() and C()
 * calls. It then passes that value, the strings and args into gL0.a through two t8.e lambdas.
 */
package unnamed

class ScaffoldContentLambda(
    val primary: String,
    val secondary: String,
    val args: Array<Any?>
) : (zo, Int) -> Unit {

    override fun invoke(composer: zo, changed: Int) {
        // (changed and 0xb) xor 2 is zero only when the masked bits equal 2. For example, changed
        // = 2 runs the body only if f() is false.
        if (((changed and 0xb xor 2) != 0 || !composer.f())) {
            composer.p(-3687241)
            // reuses the stored state, creating it on first composition
            var state = composer.q()
            if (state === zo.a.b) {
                state = b7.c(0)
                composer.k(state)
            }
            composer.C()
            val index = state as Wk0<Int>
            gL0.a(
                null, null, null, null, null,
                t8.e(composer, -819891175, qz0(index, args)),
                0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                t8.e(composer, -819890235, rz0(primary, secondary, args, index)),
                composer, 196608, 12582912, 131039
            )
        } else {
            composer.x()
        }
    }
}
