/*
 * Supplies a value on each invoke. Kinds 0 and 2 return a new random UUID every call, while kind 1
 * always returns the same fixed test-tag string.
 */
package app.compose

import java.util.UUID

class UniqueIdSupplier private constructor(private val kind: Int) : Function0<Any> {
    companion object {
        val randomUuid = UniqueIdSupplier(0)
        val defaultTestTag = UniqueIdSupplier(1)
        val randomUuidAlt = UniqueIdSupplier(2)
    }

    override fun invoke(): Any = when (kind) {
        
        0 -> UUID.randomUUID()
        1 -> "DEFAULT_TEST_TAG"
        else -> UUID.randomUUID()
    }
}
