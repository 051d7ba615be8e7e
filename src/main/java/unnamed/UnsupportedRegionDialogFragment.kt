/*
 * Shows a dialog about an unsupported region whose contact button opens the Intercom messenger.
 * onCreateView inflates the layout without attaching it to container, maps button clicks to Unit,
 * binds the subscription to the fragment's lifecycle through AutoDispose, and returns the root
 * view. intercomManager is lateinit, so it must be assigned before the first click arrives.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evrofen.android.R
import com.evrofen.android.databinding.DialogUnsupportedRegionBinding
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class UnsupportedRegionDialogFragment : BaseDialogFragment() {
    lateinit var intercomManager: IntercomManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogUnsupportedRegionBinding.bind(
            inflater.inflate(
                R.layout.dialog_unsupported_region, container, false
            )
        )
        val contactButton = binding.contactButton
        val clicks = RxView.clicks(contactButton).map(AnyToUnit)
        val lifecycle = this.lifecycle
        val provider = AndroidLifecycleScopeProvider.from(lifecycle)
        // AutoDispose disposes the subscription at the matching lifecycle event, so clicks stop
        // reaching intercomManager once the fragment's lifecycle has moved on.
        val proxy = clicks.`as`(
            AutoDispose.autoDisposable(
                provider
            )
        ) as ObservableSubscribeProxy<Unit>
        proxy.subscribe(
            TaggedConsumer(
                6,
                {
                    intercomManager.showMessenger("")
                })
        )
        return binding.root
    }
}
