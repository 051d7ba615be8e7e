/*
 * Lists the bank accounts passed in through Extra and reports which one the user picks. Extra
 * carries the public token and the accounts across the intent. In onCreate a presenter built by
 * the injected factory is bound to this renderer. The presenter emits SetBankAccounts to fill the
 * adapter and Default states to show toasts and toggle the spinner. Taps reach the presenter as
 * the adapter's bankAccountsSubject, returned by accountSelections.
 */
package com.evrofen.android.app.feature.bank.select

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrofen.android.client.response.BankAccount
import com.evrofen.android.databinding.ActivitySelectBankBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import unnamed.BankAccountAdapter
import io.reactivex.Observable
import unnamed.SelectBankRenderer
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class SelectBankActivity : Hilt_SelectBankActivity(), SelectBankRenderer {

    data class Extra(
        val publicToken: String,
        val banks: List<BankAccount>
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Extra> {
            override fun createFromParcel(parcel: Parcel): Extra {
                // The reading order of token, count, then each account must mirror writeToParcel
                // exactly.
                val publicToken = parcel.readString()!!
                val size = parcel.readInt()
                val banks = ArrayList<BankAccount?>(size).apply {
                    repeat(size) {
                        // Extra's class loader is used to resolve the BankAccount class.
                        add(parcel.readParcelable(Extra::class.java.classLoader))
                    }
                }
                // Entries are passed on as read, null ones included
                @Suppress("UNCHECKED_CAST")
                return Extra(publicToken, banks as List<BankAccount>)
            }

            override fun newArray(size: Int) = arrayOfNulls<Extra>(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(publicToken)
            out.writeInt(banks.size)
            banks.forEach {
                out.writeParcelable(it, flags)
            }
        }

        override fun describeContents() = 0
    }

    @Inject
    lateinit var factory: SelectBankPresenter.SelectBankPresenterFactory

    private val binding by ViewBindingDelegate(ActivitySelectBankBinding::class.java, this)

    /**
     * On first access the RecyclerView gets a layout manager, an animator and this adapter. That
     * access is either the first SetBankAccounts render or the first accountSelections call.
     * Inside run, adapter refers to the RecyclerView's property.
     */
    private val adapter: BankAccountAdapter by lazy {
        BankAccountAdapter().apply {
            binding.bankRecyclerView.run {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                adapter = this@apply
            }
        }
    }

    /**
     * lazy(NONE) skips locking, and reading it forces the adapter's lazy setup too.
     */
    private val accountSubject: Observable<BankAccount> by lazy(NONE) {
        adapter.bankAccountsSubject
    }

    override fun render(state: Any) {
        val loadingState = state as SelectBankState
        when (loadingState) {
            is SelectBankState.Default -> {
                loadingState.error?.apply {
                    showWarningToast(this)
                }
                // Default's loading defaults to true, so Default(message = "Bank account added")
                // still leaves the spinner VISIBLE.
                loadingState.message?.let(::showSuccessToast)
                binding.progressBar.visibility =
                    if (loadingState.loading) View.VISIBLE
                    else View.GONE
            }
            is SelectBankState.SetBankAccounts -> adapter.setItems(loadingState.accounts)
        }
    }

    override fun accountSelections(): Observable<BankAccount> = accountSubject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        factory.create(intent, notifier).bind(this)
    }
}
