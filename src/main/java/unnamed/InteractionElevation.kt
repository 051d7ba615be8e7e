/*
 * Turns a stream of press, focus and hover interactions into an animated Dp value. The first
 * effect keeps a list of interactions still in progress: it adds each start and removes the
 * matching start on release, cancel, unfocus or exit. The newest remaining entry picks the target
 * from the four constructor values. A second effect restarts whenever that target changes and
 * animates the remembered Animatable toward it. The result is exposed as read-only State.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

internal class InteractionElevation(
    val defaultAlpha: Float,
    val pressedAlpha: Float,
    val focusedAlpha: Float,
    val hoveredAlpha: Float,
) : ResponseFactory {
    @Composable
    override fun createResponse(interactionSource: ActionFlow): State<Dp> {
        // This is a snapshot list, so each add or remove triggers recomposition and a new target
        // below.
        val interactions = remember { mutableStateListOf<Interaction>() }
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                }
            }
        }

        // The newest entry wins: a press while hovered gives pressedAlpha, and after release the
        // value falls back to hoveredAlpha while the hover remains.
        val interaction = interactions.lastOrNull()

        val target = when (interaction) {
            is PressInteraction.Press -> pressedAlpha
            is FocusInteraction.Focus -> focusedAlpha
            is HoverInteraction.Enter -> hoveredAlpha
            else -> defaultAlpha
        }

        val animatable = remember { Animatable(Dp(target), Dp.VectorConverter) }

        LaunchedEffect(Dp(target)) {
            // Recovers the interaction being left from the previous target value. If two
            // constructor values are equal, the earlier branch wins, and any other value maps to
            // null.
            val lastInteraction = when (animatable.targetValue) {
                Dp(pressedAlpha) -> PressInteraction.Press(Offset.Zero)
                Dp(focusedAlpha) -> FocusInteraction.Focus()
                Dp(hoveredAlpha) -> HoverInteraction.Enter()
                else -> null
            }
            animatable.animateElevation(
                from = lastInteraction,
                to = interaction,
                target = Dp(target)
            )
        }

        return animatable.asState()
    }
}
