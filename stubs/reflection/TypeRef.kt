// Stand-in for kotlin.reflect.KClass under a readable name: the real interface.
package reflection

typealias TypeRef = kotlin.reflect.KClass<*>
