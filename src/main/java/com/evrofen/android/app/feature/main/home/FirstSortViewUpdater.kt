/*
 * Invoked as a function, it sets the given sort direction on the home view's asset sort view.
 */
package com.evrofen.android.app.feature.main.home

import unnamed.SortDirection

class FirstSortViewUpdater(
    private val homeView: HomeView
) : (SortDirection) -> Unit {

    override fun invoke(direction: SortDirection) {
        val assetSortView = homeView.binding.assetSortView
        assetSortView.setDirection(direction)
    }
}
