package unnamed

import android.widget.TextView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

/**
 * The text of a formatted phone field without its formatting: only digits and a leading '+' are
 * kept, so "(201) 555-0123" gives "2015550123".
 */
fun TextView.rawTextChanges(): Observable<String> =
    RxTextView.textChanges(this).map { text -> text.filterIndexed { i, c -> c.isDigit() || (c == '+' && i == 0) }.toString() }
