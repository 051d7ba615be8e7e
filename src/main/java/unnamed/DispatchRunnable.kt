/*
 * Runnable that performs one of two deferred actions chosen by kind, with both arguments stored
 * untyped and cast only when run.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.currency.order.OrderView
import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding
import io.intercom.android.sdk.helpcenter.articles.`ArticleFragment$renderContent$1$2`

class DispatchRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Runnable {

    override fun run() {
        // Kind 0 fills the form's buy amount with the absolute position of the order view, and
        // does nothing if the view is not an OrderFormView. Any other kind hands the binding and
        // the second argument to the article callback. A wrong argument type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val view = first as View
                val orderView = second as OrderView
                (view as? OrderFormView)?.let { formView ->
                    formView.fillAmount(orderView.position.abs(), OrderSide.BUY)
                }
            }
            else -> `ArticleFragment$renderContent$1$2`.a(
                first as IntercomFragmentHelpCenterArticleBinding,
                second as `ArticleFragment$renderContent$1$2`
            )
        }
    }
}
