package com.evrofen.android.app.feature.main.home

import unnamed.SortDirection

class SecondTokenAdvancer(
    private val tokenRef: kotlin.jvm.internal.Ref.ObjectRef<SortDirection>
) : (Unit) -> SortDirection {

    // Moves the shared sort direction on to the next one and returns it.
    override fun invoke(it: Unit): SortDirection {
        // The new value is stored in the shared ref before returning, so every holder of that ref
        // sees the advanced direction.
        tokenRef.element = tokenRef.element.next()
        return tokenRef.element
    }
}
