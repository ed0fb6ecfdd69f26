package app.animation

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.geometry.Rect

@ExperimentalSharedTransitionApi
interface BoundsAnimator {
    /**
     * Returns the FiniteAnimationSpec used to go from initialBounds to targetBounds.
     */
    @androidx.annotation.NonNull
    fun createAnimation(@androidx.annotation.NonNull initialBounds: Rect, @androidx.annotation.NonNull targetBounds: Rect): FiniteAnimationSpec<Rect>
}
