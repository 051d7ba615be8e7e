/*
 * Stateless function object that negates its input, so true becomes false.
 */
package unnamed

public object NotBooleanFunction : Function1<Boolean, Boolean> {
    public override fun invoke(deposit: Boolean): Boolean {
        return !deposit
    }
}
