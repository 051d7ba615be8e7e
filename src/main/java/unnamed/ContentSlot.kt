package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Boxes the content at the given width and provides the slot's content color and text style.
fun contentSlot(
    width: Float,
    colors: SlotColors,
    enabled: Boolean,
    content: @Composable () -> Unit,
): @Composable (Modifier) -> Unit = { modifier ->
    Box(modifier.widthOrNull(width)) {
        // The color depends on enabled, so a disabled slot hands its disabled color to BaseSlot.
        val contentColor = colors.contentColor(enabled).value
        BaseSlot(contentColor, AppTheme.typography.contentStyle, content = content)
    }
}
