// Stand-in for the descriptor-holding half of kotlinx-serialization's SerializationStrategy (no members are called).
package serialization.errors;

public interface SerializerBase {
}
