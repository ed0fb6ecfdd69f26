package app.imageupload

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Members that are private to a library class, reached by their JVM names: the library cases of the
 * merged lambdas name such members, which Kotlin code in another module cannot reach.
 */
object LibraryMembers {
    fun get(target: Any, name: String): Any? = field(target.javaClass, name).get(target)

    fun getStatic(owner: Class<*>, name: String): Any? = field(owner, name).get(null)

    fun set(target: Any, name: String, value: Any?) = field(target.javaClass, name).set(target, value)

    fun call(target: Any, name: String, vararg args: Any?): Any? =
        method(target.javaClass, name, args.size).invoke(target, *args)

    fun create(className: String, vararg args: Any?): Any =
        Class.forName(className).declaredConstructors.first { it.parameterCount == args.size }
            .apply { isAccessible = true }.newInstance(*args)

    private fun field(type: Class<*>, name: String): Field {
        var owner: Class<*>? = type
        while (owner != null) {
            owner.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it }
            owner = owner.superclass
        }
        throw NoSuchFieldException(name)
    }

    private fun method(type: Class<*>, name: String, count: Int): Method {
        var owner: Class<*>? = type
        while (owner != null) {
            owner.declaredMethods.firstOrNull { it.name == name && it.parameterCount == count }
                ?.let { it.isAccessible = true; return it }
            owner = owner.superclass
        }
        throw NoSuchMethodException(name)
    }
}
