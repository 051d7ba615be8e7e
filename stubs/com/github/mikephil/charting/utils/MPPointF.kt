// Stand-in of MPAndroidChart's MPPointF (com.github.PhilJay:MPAndroidChart, served by no registry
// this build reaches): a point, used as a marker's offset from the highlighted value.
package com.github.mikephil.charting.utils

class MPPointF(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f)
