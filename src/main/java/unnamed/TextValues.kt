package unnamed

import android.widget.TextView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

/**
 * The field's text as Strings, starting with the current text.
 */
fun TextView.textValues(): Observable<String> = RxTextView.textChanges(this).map { it.toString() }
