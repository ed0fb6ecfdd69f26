package app.interaction

import androidx.compose.foundation.interaction.Interaction

/**
 * Marker subtype of Interaction that declares no members of its own.
 */
interface DragInteraction : Interaction
