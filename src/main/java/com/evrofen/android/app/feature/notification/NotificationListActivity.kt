/*
 * Shows the stored push messages as a list. onCreate builds a presenter from the injected factory,
 * binds this activity as its view, and then sets up the RecyclerView with a vertical layout, a
 * divider and the adapter. The presenter sends NotificationState values into render. Default
 * switches the progress bar and can show a warning toast, and SetMessages hands the list to the
 * adapter.
 */
package com.evrofen.android.app.feature.notification

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DefaultItemAnimator
import com.evrofen.android.R
import com.evrofen.android.databinding.ActivityNotificationBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.core.content.ContextCompat
import unnamed.NotificationAdapter
import unnamed.NotificationView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class NotificationListActivity : Hilt_NotificationListActivity(), NotificationView {

    @Inject
    lateinit var factory: NotificationPresenter.Factory

    private val binding: ActivityNotificationBinding by ViewBindingDelegate(ActivityNotificationBinding::class.java, this)

    /**
     * Built on first access, so render and the RecyclerView set up in onCreate share one instance,
     * whichever reaches it first.
     */
    private val adapter: NotificationAdapter by lazy {
        NotificationAdapter()
    }

    override fun render(state: NotificationState) {
        when (state) {
            is NotificationState.Default -> {
                // The progress bar shows only while loading is true. Default's constructor default
                // is loading = true, and the presenter emits loading = false on both success and
                // failure.
                binding.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE

                if (state.error != null) {
                    // A null error means no toast, so plain loading updates stay silent.
                    showWarningToast(state.error)
                }
            }
            is NotificationState.SetMessages -> {
                // Hands the whole loaded list to the adapter in one call.
                adapter.setMessages(state.messages)
            }
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects factory during super.onCreate, so the presenter can only be created after
        // that call.
        val presenter = factory.create(notifier)
        presenter.bind(this)

        // set list divider
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The divider takes its orientation from the layout manager, so rows are separated
        // horizontally in this vertical list.
        val dividerItemDecoration =
            DividerItemDecoration(this, linearLayoutManager.orientation)
        val divider: Drawable = ContextCompat.getDrawable(
            this,
            R.drawable.bg_divider_recyclerview,
        )!!
        dividerItemDecoration.setDrawable(divider)
        binding.notificationRecyclerView.layoutManager = linearLayoutManager
        binding.notificationRecyclerView.addItemDecoration(dividerItemDecoration)
        binding.notificationRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.notificationRecyclerView.adapter = adapter
    }
}
