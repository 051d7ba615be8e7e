/*
 * Shows an HTTP transaction on the owner screen whenever the observed pair carries one, passing
 * along the flag.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import kotlinx.coroutines.launch

class TransactionObserver(private val owner: TransactionScreen) : Observer<Pair<HttpTransaction?, Boolean>> {
    override fun onChanged(value: Pair<HttpTransaction?, Boolean>) {
        val (transaction, enabled) = value
        // A null transaction is ignored, and the launched coroutine is cancelled with the owner's
        // lifecycle.
        if (transaction != null) {
            owner.lifecycleScope.launch { owner.showTransaction(transaction, enabled) }
        }
    }
}
