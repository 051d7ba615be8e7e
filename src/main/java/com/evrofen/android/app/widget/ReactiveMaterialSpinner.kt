/*
 * Spinner that exposes chosen items as a stream; both user picks and setItem calls are pushed to
 * selections.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import com.jaredrummler.materialspinner.MaterialSpinner
import io.reactivex.subjects.PublishSubject

class ReactiveMaterialSpinner : MaterialSpinner {

    /**
     * A PublishSubject keeps no history, so a subscriber receives only selections made after it
     * subscribes.
     */
    val selections: PublishSubject<String> = PublishSubject.create()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener<String> {
            override fun onItemSelected(view: MaterialSpinner, position: Int, id: Long, item: String) = selections.onNext(item)
        })
    }

    /**
     * Only emits the item to subscribers; nothing here changes what the spinner displays.
     */
    fun setItem(item: String) {
        selections.onNext(item)
    }

}
