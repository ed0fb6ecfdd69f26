package app.cache.view

/**
 * RUNTIME retention keeps the annotation readable through reflection. The default strategy is
 * HASH_MAP.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class Cached(val cache: CacheStrategy = CacheStrategy.HASH_MAP)
