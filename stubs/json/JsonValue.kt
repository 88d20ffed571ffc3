// Stand-in for kotlinx.serialization.json.JsonElement under a readable name: the real class.
package json

typealias JsonValue = kotlinx.serialization.json.JsonElement
