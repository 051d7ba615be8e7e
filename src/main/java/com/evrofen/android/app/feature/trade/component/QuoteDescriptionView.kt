/*
 * A compound view that shows a quote and turns taps on the confirm button into events. While
 * stateBehavior holds AVAILABLE, a tap emits quoteId on confirmReplay; in any other state it emits
 * on generateReplay to ask for a new quote. The owner sets quoteId and pushes availability into
 * stateBehavior, and an EXPIRED value switches the title and button text to the expired wording.
 * Both subscriptions start on attach and are bound to the view's attach scope through AutoDispose.
 */
package com.evrofen.android.app.feature.trade.component

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewQuoteDescriptionBinding
import io.reactivex.subjects.PublishSubject
import com.uber.autodispose.AutoDispose
import com.jakewharton.rxbinding2.view.RxView
import androidx.core.content.ContextCompat
import unnamed.QuoteAvailability
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable
import com.uber.autodispose.android.ViewScopeProvider
import unnamed.observeOnMainThread

class QuoteDescriptionView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

	val scopeProvider = ViewScopeProvider.from(this)
	/**
	 * Inflating with this view as the root attaches the layout directly under it, and the binding
	 * is made from that result.
	 */
	val binding = ViewQuoteDescriptionBinding.bind(
		LayoutInflater.from(context).inflate(R.layout.view_quote_description, this)
	)

	val confirmReplay = PublishSubject.create<String>()
	val generateReplay = PublishSubject.create<Unit>()
	/**
	 * Starts as AVAILABLE, so a tap before any update confirms the current quote.
	 */
	val stateBehavior = BehaviorRelay.createDefault(QuoteAvailability.AVAILABLE)

	var quoteId: String? = null
	var countdownAnimator: ValueAnimator? = null
	val disposables = CompositeDisposable()

	init {
		this.orientation = VERTICAL
		binding.confirmButton.backgroundTintList =
			ContextCompat.getColorStateList(context, R.color.primary_navy_40)
	}

	override fun onAttachedToWindow() {
		// Each attach makes new subscriptions, and AutoDispose ends them on detach, so they do not
		// pile up.
		super.onAttachedToWindow()

		// Confirming emits the current quote while it is available, otherwise asks for a new one
		RxView.clicks(binding.confirmButton)
			.withLatestFrom(stateBehavior) { _, state -> state }
			.`as`(AutoDispose.autoDisposable<QuoteAvailability>(scopeProvider))
			.subscribe { state ->
				if (state == QuoteAvailability.AVAILABLE) {
					// If quoteId is still null, a tap while available emits nothing.
					quoteId?.let { confirmReplay.onNext(it) }
				} else {
					generateReplay.onNext(Unit)
				}
			}

		// BehaviorRelay replays its latest value to new subscribers, so an EXPIRED state pushed
		// before attach still updates the text on attach.
		stateBehavior
			.filter { it == QuoteAvailability.EXPIRED }
			.observeOnMainThread()
			.`as`(AutoDispose.autoDisposable<QuoteAvailability>(scopeProvider))
			.subscribe {
				binding.quoteTitle.text = context.getString(R.string.sell_quote_expired)
				binding.confirmButton.text = context.getString(R.string.generate_new_quote)
			}
	}
}
