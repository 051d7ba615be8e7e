/*
 * Screen that lists balances so the user can pick a currency to deposit or withdraw. It acts as
 * the renderer for CurrencySelectionViewModel. onCreate builds the view model from the injected
 * factory, using the launching intent, and binds this activity. The view model then subscribes to
 * searchTextChanges and balanceItemClicks and pushes ViewUpdate states back through render. Extra
 * carries the chosen TransferType inside the intent as its enum name.
 */
package com.evrofen.android.app.feature.currency.selection.currency

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrofen.android.R
import com.evrofen.android.databinding.ActivityCurrencySelectionBinding
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import unnamed.BalanceItem
import unnamed.BalanceItemAdapter
import androidx.core.content.ContextCompat
import unnamed.CurrencySelectionRenderer
import io.reactivex.Observable
import unnamed.ViewBindingDelegate
import unnamed.WordCapitalizer
import com.jakewharton.rxbinding2.widget.textChanges

class CurrencySelectionActivity : Hilt_CurrencySelectionActivity(), CurrencySelectionRenderer {

    @Inject lateinit var factory: CurrencySelectionViewModel.Factory

    val binding: ActivityCurrencySelectionBinding by ViewBindingDelegate(ActivityCurrencySelectionBinding::class.java, this)

    /**
     * Built lazily. On first use it gives the recycler a linear layout manager, an animator and
     * this adapter. That first use is either the click stream subscription or a SetBalances
     * render.
     */
    private val adapter by lazy {
        BalanceItemAdapter().also {
            binding.balanceRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                adapter = it
            }
        }
    }

    /**
     * RxBinding's textChanges emits the current text as soon as it is subscribed. Each change is
     * turned into a String and then debounced before the view model sees it.
     */
    override val searchTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.searchEditText.textChanges()
                .map(SearchTextMapper)
                .debounce(200, TimeUnit.MICROSECONDS)
    }

    /**
     * The filter runs before the map, so BalanceItemMapper only ever gets balance items and never
     * returns null. RxJava 2 map would throw on a null.
     */
    override val balanceItemClicks: Observable<BalanceItem> by lazy(LazyThreadSafetyMode.NONE) {
        adapter.balanceClicks
                .filter(BalanceItemFilter)
                .map(BalanceItemMapper)
    }

    /**
     * Default shows the progress bar only while loading is true, and shows a toast only when error
     * is non-null. For SetTitle, a value such as WITHDRAW is lowercased to "withdraw" with
     * Locale.ROOT, which avoids locale-specific casing, before it goes to WordCapitalizer.
     */
    override fun render(state: ViewUpdate) {
        when (state) {
            is ViewUpdate.Default -> {
                binding.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE
                val error = state.error
                if (error != null) {
                    showWarningToast(error)
                }
            }
            is ViewUpdate.SetBalances -> adapter.setBalances(state.balances)
            is ViewUpdate.SetTitle -> setActionBarTitle(WordCapitalizer(state.selection.name.toLowerCase(Locale.ROOT)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val icon = ContextCompat.getDrawable(this, R.drawable.intercom_close)!!
        supportActionBar?.setHomeAsUpIndicator(icon)

        val navigator = notifier
        val intent = intent
        // Binding subscribes at once to the lazy search and click streams declared above.
        factory.create(intent, navigator).bind(this)
    }

    /**
     * Only the enum name is written to the parcel. createFromParcel rebuilds the value with
     * valueOf, so a missing or unknown name throws.
     */
    data class Extra(val selection: TransferType) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(selection.name)
        }

        class ExtraCreator : Parcelable.Creator<Extra> {

            override fun createFromParcel(parcel: Parcel): Extra {
                return Extra(TransferType.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int) = arrayOfNulls<Extra>(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Extra> = ExtraCreator()
        }
    }

    enum class TransferType {
        DEPOSIT, WITHDRAW
    }
}
