// Stand-in for kotlinx-serialization's AbstractPolymorphicSerializer (its constructor is internal to the library),
// so it sits here under its simple name: the base of a polymorphic serializer, exposing its descriptor.
package serialization.errors

abstract class AbstractPolymorphicSerializer<T : Any> {
    abstract val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
}
