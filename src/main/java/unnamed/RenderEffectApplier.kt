package unnamed

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
object RenderEffectApplier {
    @RequiresApi(Build.VERSION_CODES.S)
    fun setRenderEffect(view: View, renderEffect: RenderEffect?) {
        // The platform effect is created once and cached on the wrapper
        val effect = renderEffect?.run { internalRenderEffect ?: createRenderEffect().also { internalRenderEffect = it } }
        // Null clears the view's effect; View.setRenderEffect needs API 31.
        view.setRenderEffect(effect)
    }
}
