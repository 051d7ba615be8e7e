/*
 * Receives the document Uri picked for saving a transaction and starts the save on the fragment's
 * lifecycle scope.
 */
package unnamed

import android.net.Uri
import android.widget.Toast

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

private class SaveDocumentCallback(private val fragment: TransactionPageFragment) : ActionCallback<Uri?> {

  override fun onDocumentSelected(uri: Uri?) {
    val transaction: HttpTransaction? = fragment.viewModel.transaction.value
    // Without a picked Uri or a loaded transaction, only a short toast is shown.
    if (uri == null || transaction == null) {
      Toast.makeText(
        fragment.requireContext(),
        R.string.chucker_save_failed_to_open_document,
        Toast.LENGTH_SHORT
      ).show()
    } else {
      CoroutineStarter.launch(
        CommonExtensions.lifecycleScope(fragment),
        null,
        0,
        SaveTransactionTask(fragment, uri, transaction, null),
        3
      )
    }
  }
}
