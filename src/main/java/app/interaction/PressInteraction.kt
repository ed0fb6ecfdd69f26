/*
 * Declares a press marker interface that extends Interaction and adds no members.
 */
package app.interaction

import androidx.compose.foundation.interaction.Interaction

interface PressInteraction : Interaction
