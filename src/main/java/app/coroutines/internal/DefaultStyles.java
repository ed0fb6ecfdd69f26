/*
 * Static holders for objects of a kotlin-stdlib class, which NamedCall.create builds by class name
 * from three Method arguments.
 */
package app.coroutines.internal;

public abstract class DefaultStyles {
	// Both hold kotlin's ModuleNameRetriever.Cache, a class private to kotlin-stdlib.
	public static Object cache;
	/**
	 * Built when the class initializes, with all three Method arguments null. cache has no
	 * initializer, so it starts null.
	 */
	public static final Object notOnJava9 = newCache(null, null, null);

	private static Object newCache(java.lang.reflect.Method getModule, java.lang.reflect.Method getDescriptor, java.lang.reflect.Method name) {
		return app.util.compat.NamedCall.create("kotlin.coroutines.jvm.internal.ModuleNameRetriever$Cache", getModule, getDescriptor, name);
	}
}
