/*
 * Shows a list of destination instructions, lets the user pick one and passes the pick back to a
 * presenter. onCreate builds a DestinationInstructionPresenter through the injected factory and
 * binds this activity as its renderer. The presenter then drives the screen by calling render with
 * DestinationState values, and it reads picks from itemClicks. The adapter is created lazily and
 * wires itself into the RecyclerView on first use, so whichever of render or itemClicks touches it
 * first sets up the list.
 */
package com.evrofen.android.app.feature.currency.orderoptions.destination

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationState.Default
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationState.SetOrderInstructions
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationState.SetSelectedIndex
import com.evrofen.android.app.model.order.DestinationInstruction
import com.evrofen.android.databinding.ActivityDestionationInstructionBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.parcelize.Parcelize
import unnamed.DestinationInstructionAdapter
import unnamed.DestinationRenderer
import unnamed.IndexedItem
import io.reactivex.Observable
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class DestinationInstructionActivity : Hilt_DestinationInstructionActivity(), DestinationRenderer {

    @Inject
    lateinit var factory: DestinationInstructionPresenter.Factory

    /**
     * Building the adapter also attaches it, a linear layout manager and a default animator to
     * binding.recyclerView, so binding must be ready on first access.
     */
    private val adapter by lazy {
        DestinationInstructionAdapter().apply {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                adapter = this@apply
            }
        }
    }

    private val binding by ViewBindingDelegate(ActivityDestionationInstructionBinding::class.java, this)

    /**
     * Mode NONE skips locking, so the first read should come from one thread at a time, and every
     * later call to itemClicks returns this same merged stream.
     */
    private val itemClicks by lazy(LazyThreadSafetyMode.NONE) {
        val items = adapter.indexedItems.hide()
        // Only clicks on destination instructions are forwarded, keeping their position
        val any = adapter.itemClicks
            .filter { it.payload.item is DestinationInstruction }
            .map { IndexedItem(it.position, it.payload.item as DestinationInstruction) }
        Observable.merge(items, any)
    }

    override fun render(state: DestinationState) {
        when (state) {
            is SetOrderInstructions -> {
                setActionBarTitle(state.title)
                binding.titleTextView.text = state.title
                binding.subtitleTextView.text = state.description
                adapter.setItems(state.items)
            }
            is SetSelectedIndex -> {
                // Only the newly selected row is redrawn here, and the previously selected row is
                // not notified.
                adapter.selectedPosition = state.index
                adapter.notifyItemChanged(state.index)
            }
            is Default -> {
                // Only a non-null error is shown, and the loading flag is never read.
                state.error?.let(this::showWarningToast)
            }
        }
    }

    override fun itemClicks(): Observable<IndexedItem<DestinationInstruction>> = itemClicks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        factory.create(intent, notifier).bind(this)
    }

    @Parcelize
    data class Extra(val title: String, val description: String) : Parcelable

    @Parcelize
    data class ResultExtra(val instruction: DestinationInstruction) : Parcelable
}
