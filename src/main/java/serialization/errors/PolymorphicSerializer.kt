/*
 * Polymorphic serializer for baseClass; its descriptor is built lazily the first time it is read.
 */
package serialization.errors

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass

public class PolymorphicSerializer<T : Any>(public val baseClass: KClass<T>) : AbstractPolymorphicSerializer<T>() {
    val module: List<Annotation> = emptyList()

    /**
     * In PUBLICATION mode, concurrent first readers may each run the initializer, but all of them
     * get the first value stored.
     */
    private val descriptorLazy: Lazy<SerialDescriptor> = lazy(LazyThreadSafetyMode.PUBLICATION, SerializationLambda(this, 3))

    override val descriptor: SerialDescriptor
        get() = descriptorLazy.value

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
