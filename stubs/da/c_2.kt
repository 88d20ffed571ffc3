// Stand-in for the short name of kotlinx.serialization.KSerializer: the real interface under this name.
package da

typealias c_2<T> = kotlinx.serialization.KSerializer<T>
