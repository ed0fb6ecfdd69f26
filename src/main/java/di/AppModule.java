package di;

/**
 * The application's own module; it provides nothing beyond the generated providers.
 */
public final class AppModule {
}
