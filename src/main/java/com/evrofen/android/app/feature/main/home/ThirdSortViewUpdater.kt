/*
 * Invoked as a function, it sets the given sort direction on the home view's price sort view.
 */
package com.evrofen.android.app.feature.main.home

import unnamed.SortDirection

class ThirdSortViewUpdater(
    private val homeView: HomeView
) : (SortDirection) -> Unit {

    override fun invoke(direction: SortDirection) {
        val priceSortView = homeView.binding.priceSortView
        priceSortView.setDirection(direction)
    }
}
