/*
 * Serves margin account, loan and pair data from the client, subscribing each request on the IO
 * scheduler so the work leaves the calling thread.
 */
package unnamed

import com.evrofen.android.client.MarginClient
import io.reactivex.schedulers.Schedulers

class MarginRepository(val marginClient: MarginClient) : MarginDataSource {

  override fun account() = marginClient.account().subscribeOn(Schedulers.io())

  override fun loan() = marginClient.loan().subscribeOn(Schedulers.io())

  override fun pairs() = marginClient.pairs().subscribeOn(Schedulers.io())
}
