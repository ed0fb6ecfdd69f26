package app.interaction

/**
 * Marker subtype of StateEntry that declares no members of its own.
 */
interface HoverInteraction : StateEntry
