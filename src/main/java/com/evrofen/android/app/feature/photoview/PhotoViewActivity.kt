/*
 * Shows the image whose URI arrives as the launching intent's data in the layout's photo view; the
 * view binding is created through a delegate.
 */
package com.evrofen.android.app.feature.photoview

import android.os.Bundle
import com.evrofen.android.databinding.ActivityPhotoViewBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class PhotoViewActivity : Hilt_PhotoViewActivity() {

    private val binding by ViewBindingDelegate(ActivityPhotoViewBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.photoView.setImageURI(intent.getData())
    }
}
