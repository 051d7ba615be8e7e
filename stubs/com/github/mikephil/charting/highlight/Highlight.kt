// Stand-in of MPAndroidChart's Highlight (no registry serves MPAndroidChart): the value the user
// touched, by x/y and the index of its data set.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
