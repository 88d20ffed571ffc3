// Stand-in for kotlinx-serialization's AbstractPolymorphicSerializer (its constructor is internal to the library):
// the base of a polymorphic serializer, exposing its descriptor.
package ga

abstract class b_2<T : Any> {
    abstract val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
}
