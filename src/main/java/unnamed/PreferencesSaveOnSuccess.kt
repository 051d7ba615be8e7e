/*
 * Saves the host's preferences only when the first element of the result pair is true.
 */
package unnamed

class PreferencesSaveOnSuccess(private val host: RequestCodes) :
    Function1<Pair<Boolean, *>, Unit> {
    override fun invoke(result: Pair<Boolean, *>) {
        val (success) = result
        if (success) {
            host.preferencesManager.save()
        }
    }


}
