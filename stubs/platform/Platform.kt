// Stand-in for kotlinx-serialization's platform serializer lookup (compiledSerializerImpl) under a readable name.
package platform

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** The class's compiled serializer, or null; built-in serializers are not consulted here. */
fun KClass<*>.serializerOrNull(): KSerializer<*>? = CompiledSerializers.lookup(this)
