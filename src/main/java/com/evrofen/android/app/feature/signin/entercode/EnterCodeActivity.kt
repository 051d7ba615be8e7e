/*
 * Hosts the enter-code sign-in screen as the view side of EnterCodePresenter. onCreate reads the
 * email and password sent in the intent as an Extra, creates the presenter with them and binds
 * itself. The presenter listens to the submit clicks and code text exposed here and sends back
 * states, of which only the error message is rendered. Extra carries the credentials across the
 * intent as a Parcelable.
 */
package com.evrofen.android.app.feature.signin.entercode

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.evrofen.android.databinding.ActivityEnterCodeBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.EnterCodeRenderer
import unnamed.EnterCodeState
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class EnterCodeActivity : Hilt_EnterCodeActivity(), EnterCodeRenderer {

  /**
   * Hilt injects this during super.onCreate, before onCreate reads it.
   */
  @Inject
  lateinit var factory: EnterCodePresenter.EnterCodePresenterFactory

  ////////////////////////////////////////////////////////////////////////
  // VIEW BINDINGS

  private val binding: ActivityEnterCodeBinding by ViewBindingDelegate(ActivityEnterCodeBinding::class.java, this)

  ////////////////////////////////////////////////////////////////////////
  // EVENTS

  private val submitClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
    // Lazy with NONE, so it is built once without locking and clicks() always returns the same
    // stream.
    binding.submitButton.clicks()
  }

  private val codeTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
    binding.codeEditText.textChanges().map(CharSequence::toString)
  }

  ////////////////////////////////////////////////////////////////////////
  // LIFECYCLE

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val navigator = notifier
    // A launch without extra_key throws here, so the screen never runs without credentials.
    val extra: Extra = intent.getParcelableExtra<Extra>("extra_key")
      ?: throw RuntimeException("Missing `extra` key of type=${Extra::class.java}")
    factory.create(navigator, extra).bind(this)
  }

  ////////////////////////////////////////////////////////////////////////
  // RENDERER

  override fun render(state: EnterCodeState) {
    // Only the error is rendered, and a null error shows nothing.
    state.error?.let(this::showWarningToast)
  }

  ////////////////////////////////////////////////////////////////////////
  // INPUTS

  override fun clicks(): Observable<Unit> = submitClicks

  override fun codeChanges(): Observable<String> = codeTextChanges

  /**
   * Hand-written Parcelable, so the field order in writeToParcel must match the order in
   * createFromParcel.
   */
  class Extra(val email: String, val password: String) : Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Extra) {
        return false
      }
      return email == other.email && password == other.password
    }

    override fun hashCode(): Int {
      // Combines both fields as 31 * hash(email) + hash(password), so it stays consistent with
      // equals.
      return 31 * email.hashCode() + password.hashCode()
    }

    override fun toString(): String {
      return "Extra(email=$email, password=$password)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(email)
      out.writeString(password)
    }

    class ExtraCreator : Parcelable.Creator<Extra> {

      override fun createFromParcel(source: Parcel): Extra {
        // Reads email and then password, the order they were written in, and a null string throws
        // here.
        val email = source.readString()!!
        val password = source.readString()!!
        return Extra(email, password)
      }

      override fun newArray(size: Int): Array<Extra?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Extra> = ExtraCreator()
    }
  }
}
