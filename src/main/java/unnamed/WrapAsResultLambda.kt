/*
 * Ignores the response and wraps a new repository call in a result.
 */
package unnamed

public class WrapAsResultLambda(
    val owner: AccountRepository,
) : (Response) -> Any? {
    override fun invoke(response: Response): Any? {
        return ValueResult(RepositoryCall(owner, 0))
    }
}
