/*
 * Shows a progress spinner while the bank list is fetched for a public token carried in the
 * intent's Extra. In onCreate the injected factory builds a presenter from the intent and
 * navigator, and the activity binds itself as the renderer. From then on render draws each
 * LoadingState the presenter emits, toasting any error and toggling the spinner.
 */
package com.evrofen.android.app.feature.bank.loading

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.evrofen.android.databinding.ActivityLoadingBankBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.LoadingBankRenderer
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class LoadingBankActivity : Hilt_LoadingBankActivity(),
    LoadingBankRenderer {

    data class Extra(
        val publicToken: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Extra> {
            /**
             * The non-null assertion holds because writeToParcel writes the token unconditionally
             * and publicToken is non-null.
             */
            override fun createFromParcel(parcel: Parcel) =
                Extra(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Extra>(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(publicToken)
        }

        override fun describeContents() = 0
    }

    @Inject
    lateinit var factory: LoadingBankPresenter.LoadingBankPresenterFactory

    private val binding by ViewBindingDelegate(ActivityLoadingBankBinding::class.java, this)

    override fun render(state: Any) {
        // Any state other than a LoadingState throws ClassCastException here.
        val loadingState = state as LoadingState
        when (loadingState) {
            is LoadingState.Default -> {
                loadingState.error?.apply {
                    showWarningToast(this)
                }
                binding.progressBar.visibility =
                    if (loadingState.loading) View.VISIBLE
                    else View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // factory is injected during super.onCreate, so the presenter can only be created after
        // that call.
        factory.create(intent, notifier).bind(this)
    }
}
