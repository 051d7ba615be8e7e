package unnamed

import com.evrofen.android.client.MarginClient

/**
 * Every request subscribes on the io scheduler, off the caller's thread.
 */
class MarginRepository(val marginClient: MarginClient) : MarginDataSource {

  override fun account() = marginClient.account().subscribeOn(RxSchedulers.io())

  override fun loan() = marginClient.loan().subscribeOn(RxSchedulers.io())

  override fun pairs() = marginClient.pairs().subscribeOn(RxSchedulers.io())
}
