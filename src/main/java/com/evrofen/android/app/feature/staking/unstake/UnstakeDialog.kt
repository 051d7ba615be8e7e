/*
 * Shows a full-screen, untitled unstake confirmation for an amount passed in as a parcelable
 * argument. The view model is built at attach time. Once the view exists, the arguments fill in
 * the negated amount and an estimated end date. The companion keys name the fragment results that
 * the result callback posts.
 */
package com.evrofen.android.app.feature.staking.unstake

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.evrofen.android.R
import com.evrofen.android.databinding.DialogUnstakeCurrencyBinding
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import unnamed.AppComponent
import unnamed.BaseDialogFragment
import unnamed.ComponentHolder
import unnamed.CurrencyFormatter
import unnamed.DateFormats
import unnamed.IndexedClickListener
import unnamed.UnstakeViewModel

class UnstakeDialog : BaseDialogFragment() {
    lateinit var binding: DialogUnstakeCurrencyBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature has to run before the dialog's content is set, so the window is set up
        // here, ahead of inflation. With no dialog, the window is left unchanged.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        binding = DialogUnstakeCurrencyBinding.bind(
            inflater.inflate(R.layout.dialog_unstake_currency, container, false)
        )
        return binding.root
    }
    @Inject lateinit var viewModel: UnstakeViewModel

    /**
     * Fragments get no generated injector here: the view model is built from the app component's
     * staking manager when the dialog attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This throws ClassCastException if the application does not implement ComponentHolder, or
        // if its component is not an AppComponent.
        viewModel = UnstakeViewModel(((context.applicationContext as ComponentHolder).component as AppComponent).stakingRepositoryProvider.get())
    }
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments, or no Extra is stored under the "argument" key, the amount,
        // the end date and the confirm listener are all left unset.
        arguments?.run {
            val data: Extra? = getParcelable("argument")
            data?.run {
                binding.unstakeAmount.text = "-" + CurrencyFormatter.formatAmount(this.amount, currency)
                // The estimated end is always 28 days after the moment the view is created; it is
                // not a value taken from the arguments.
                val now = DateTime.now().plusDays(28)
                binding.estUnstakeEnd.text = DateFormats.formatDateTime(now, " ")
                binding.confirmButton.setOnClickListener(IndexedClickListener(0, this@UnstakeDialog, this))
            }
        }
    }
    companion object {
        @JvmField
        val TAG: String = UnstakeDialog::class.java.simpleName
        @JvmField
        val unstakeSuccessAction = TAG + "unstakeSuccess"
        @JvmField
        val unstakeFailedAction = TAG + "unstakeFailed"
    }
    @Parcelize
    data class Extra(val amount: BigDecimal, val currency: String, val idTransaction: Long) :
        Parcelable
}
