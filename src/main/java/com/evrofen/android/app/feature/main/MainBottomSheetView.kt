/*
 * Inflates view_bottom_sheet_main straight into this LinearLayout during construction and keeps
 * the resulting binding, so its child views are reachable as soon as the view exists.
 */
package com.evrofen.android.app.feature.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewBottomSheetMainBinding

class MainBottomSheetView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  LinearLayout(context, attrs, defStyleAttr) {

  val binding: ViewBottomSheetMainBinding

  init {
    binding = ViewBottomSheetMainBinding.bind(
      LayoutInflater.from(context).inflate(R.layout.view_bottom_sheet_main, this)
    )
  }
}
