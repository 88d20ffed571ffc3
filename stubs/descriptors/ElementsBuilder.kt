// Stand-in for kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder under a readable name: the real class.
package descriptors

typealias ElementsBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
