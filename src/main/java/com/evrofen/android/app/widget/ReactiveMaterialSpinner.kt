package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import com.jaredrummler.materialspinner.MaterialSpinner
import unnamed.EventSubject
import unnamed.RelayFactory

class ReactiveMaterialSpinner : MaterialSpinner {

    /**
     * Carries both user picks and setItem values, which subscribers cannot tell apart.
     */
    val selections: EventSubject<String> = RelayFactory.create("create<String>()")

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        setOnItemSelectedListener(object : MaterialSpinner.d<String> {
            override fun a(item: String) = selections.onNext(item)
        })
    }

    /**
     * Only emits on selections and does not change what the spinner displays.
     */
    fun setItem(item: String) {
        selections.onNext(item)
    }

}
