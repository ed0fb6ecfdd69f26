package app.interaction

/**
 * InteractionCollector's default branch routes these apart from other entries.
 */
interface PressInteraction : StateEntry
