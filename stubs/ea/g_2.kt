// Stand-in for the short name of kotlinx.serialization.descriptors.SerialDescriptor: the real interface under this name.
package ea

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
