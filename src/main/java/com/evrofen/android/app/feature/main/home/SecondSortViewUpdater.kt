/*
 * Invoked as a function, it sets the given sort direction on the home view's volume sort view.
 */
package com.evrofen.android.app.feature.main.home

import unnamed.SortDirection

class SecondSortViewUpdater(
    private val homeView: HomeView
) : (SortDirection) -> Unit {

    override fun invoke(direction: SortDirection) {
        val volumeSortView = homeView.binding.volumeSortView
        volumeSortView.setDirection(direction)
    }
}
