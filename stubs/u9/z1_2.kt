// Stand-in for the short name of kotlinx.coroutines.ThreadContextElement: the real interface under this name.
package u9

typealias z1_2<S> = kotlinx.coroutines.ThreadContextElement<S>
