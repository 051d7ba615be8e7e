package com.evrofen.android.app.feature.trade.component

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewQuoteDescriptionBinding
import unnamed.AccountSubject
import com.uber.autodispose.AutoDispose
import unnamed.ClickObservable
import androidx.core.content.ContextCompat
import unnamed.QuoteDescriptionState
import unnamed.StateSubject
import unnamed.SubscriptionHolder
import com.uber.autodispose.android.ViewScopeProvider
import unnamed.observeOnMainThread

/**
 * Shows a quote and a confirm button that either hands the quote on or asks for a new one,
 * depending on the current state.
 */
class QuoteDescriptionView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

	private val scopeProvider = ViewScopeProvider.from(this)
	private val binding = ViewQuoteDescriptionBinding.bind(
		LayoutInflater.from(context).inflate(R.layout.view_quote_description, this)
	)

	private val copyRelay = AccountSubject.create<String>()
	private val regenerateRelay = AccountSubject.create<Unit>()
	/**
	 * Starts as AVAILABLE, so confirming before any state change is treated as copying the quote.
	 */
	private val stateBehavior = StateSubject.createDefault(QuoteDescriptionState.AVAILABLE)

	private var quoteText: String? = null
	private var animator: ValueAnimator? = null
	private val disposables = SubscriptionHolder()

	init {
		this.orientation = VERTICAL
		binding.confirmButton.backgroundTintList =
			ContextCompat.getColorStateList(context, R.color.primary_navy_40)
	}

	/**
	 * Subscriptions are made on each attach and disposed through scopeProvider.
	 */
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		// Confirming emits the current quote while it is available, otherwise asks for a new one
		ClickObservable(binding.confirmButton)
			.withLatestFrom(stateBehavior) { _, state -> state }
			.`as`(AutoDispose.autoDisposable<QuoteDescriptionState>(scopeProvider))
			.subscribe { state ->
				if (state == QuoteDescriptionState.AVAILABLE) {
					// With no quote text set yet, confirming while AVAILABLE emits nothing.
					quoteText?.let { copyRelay.onNext(it) }
				} else {
					// Any state other than AVAILABLE, not only EXPIRED, requests regeneration.
					regenerateRelay.onNext(Unit)
				}
			}

		// Nothing here restores the original texts if the state later returns to AVAILABLE.
		stateBehavior
			.filter { it == QuoteDescriptionState.EXPIRED }
			.observeOnMainThread()
			.`as`(AutoDispose.autoDisposable<QuoteDescriptionState>(scopeProvider))
			.subscribe {
				binding.descriptionText.text = context.getString(R.string.sell_quote_expired)
				binding.confirmButton.text = context.getString(R.string.generate_new_quote)
			}
	}
}
