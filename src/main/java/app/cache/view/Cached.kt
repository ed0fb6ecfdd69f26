/*
 * Runtime-visible annotation that stores a cache implementation choice, a hash map by default.
 */
package app.cache.view

import kotlinx.android.extensions.CacheImplementation

@Retention(AnnotationRetention.RUNTIME)
public annotation class Cached(val cache: CacheImplementation = CacheImplementation.HASH_MAP)
