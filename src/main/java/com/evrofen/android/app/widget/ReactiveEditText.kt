/*
 * EditText whose Rx stream reports only edits not made through its own setter methods. Those
 * methods raise programmaticUpdate around setText, and userTextChanges drops every change seen
 * while the flag is up.
 */
package com.evrofen.android.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import io.reactivex.Observable
import com.jakewharton.rxbinding2.widget.RxTextView

@SuppressLint("AppCompatCustomView")
class ReactiveEditText : EditText {

    var programmaticUpdate = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        isEnabled = true
    }

    fun clearText() {
        // The flag works because setText notifies text listeners synchronously, before the next
        // line lowers it again.
        programmaticUpdate = true
        setText("")
        programmaticUpdate = false
    }

    /**
     * Each call builds a new stream; RxTextView also emits the current text on subscribe, which
     * passes the filter unless the flag is up.
     */
    fun userTextChanges(): Observable<String> {
        return RxTextView.textChanges(this)
            .filter { !programmaticUpdate }
            .map { it.toString() }
    }

    fun setTextProgrammatically(text: CharSequence) {
        programmaticUpdate = true
        setText(text)
        programmaticUpdate = false
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
