/*
 * Shows a list of routing instructions and returns the one the user picks. On creation the
 * activity hands its intent to a presenter built by the injected factory, and then applies each
 * state the presenter pushes back through render. Row clicks leave the adapter through itemClicks,
 * which the presenter subscribes to.
 */
package com.evrofen.android.app.feature.currency.orderoptions.routing

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrofen.android.app.model.order.RoutingInstruction
import com.evrofen.android.databinding.ActivityRoutingOptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.parcelize.Parcelize
import io.reactivex.Observable
import unnamed.IndexedItem
import unnamed.RoutingOptionsAdapter
import unnamed.RoutingOptionsRenderer
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class RoutingOptionsActivity : Hilt_RoutingOptionsActivity(), RoutingOptionsRenderer {

    @Inject
    lateinit var factory: RoutingOptionsPresenter.PresenterFactory

    private val binding: ActivityRoutingOptionsBinding by ViewBindingDelegate(ActivityRoutingOptionsBinding::class.java, this)

    /**
     * Creating the adapter also sets the recycler view's layout manager, animator and adapter.
     * That setup runs only on first access, whether from render or from itemClicks.
     */
    private val adapter: RoutingOptionsAdapter by lazy {
        RoutingOptionsAdapter().also {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                adapter = it
            }
        }
    }

    /**
     * NONE skips locking, so two first reads at the same time could each build their own
     * stream.
     */
    override val itemClicks: Observable<IndexedItem<RoutingInstruction>> by lazy(LazyThreadSafetyMode.NONE) {
        // hide() exposes the click subject as a plain Observable, so subscribers cannot push items
        // into it.
        adapter.clickSubject.hide()
    }

    private fun render(state: RoutingOptionsState) {
        when (state) {
            is RoutingOptionsState.Default -> {
                // Only a non-null error is shown; the loading flag is not read here.
                state.error?.let(::showWarningToast)
            }
            is RoutingOptionsState.SetSelectedIndex -> {
                adapter.selectedIndex = state.index
                // Redraws just the row at the new index so it picks up the selection.
                adapter.notifyItemChanged(state.index)
            }
            is RoutingOptionsState.SetRoutingOptions -> {
                setActionBarTitle(state.title)
                adapter.submit(state.items)
            }
        }
    }

    override fun render(value: Any?) {
        // Any value that is not a RoutingOptionsState makes this cast throw ClassCastException.
        render(state = value as RoutingOptionsState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter reads the intent and subscribes to clicks on every creation, including
        // re-creation.
        factory.create(intent, notifier).bind(renderer = this)
    }

    @Parcelize
    data class Extra(val title: String) : Parcelable

    /**
     * Carries the chosen instruction back to the caller under the "result_extra" key.
     */
    @Parcelize
    data class ResultExtra(val option: RoutingInstruction) : Parcelable
}
