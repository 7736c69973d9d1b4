// Stand-in for Gson internals (TypeToken with its open fields, Gson.getAdapter, TypeAdapterFactory,
// ConstructorConstructor, CollectionTypeAdapterFactory.Adapter) under the names that
// JsonAdapterFactory.java, a copy of two Gson factories, uses; TypeAdapter, ObjectConstructor and
// JsonAdapter are Gson's own. No path of the app reaches them (the app's Gson is the real one):
// members as that file calls them, no behaviour.
package obfuscated.billing

import com.google.gson.TypeAdapter
import com.google.gson.internal.ObjectConstructor
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type

class TypeToken(@JvmField val type: Type) {
    @JvmField
    val rawType: Class<*> = throw UnsupportedOperationException()
}

class Gson {
    fun getAdapter(type: TypeToken): TypeAdapter<*> = throw UnsupportedOperationException()
}

interface TypeAdapterFactory {
    fun create(gson: Gson, type: TypeToken): TypeAdapter<*>?
}

class ConstructorConstructor {
    fun get(type: TypeToken): ObjectConstructor<*> = throw UnsupportedOperationException()
}

/** CollectionTypeAdapterFactory.Adapter. */
class P4(gson: Gson, elementType: Type, elementAdapter: TypeAdapter<*>, constructor: ObjectConstructor<*>) : TypeAdapter<Any?>() {
    override fun write(writer: JsonWriter, value: Any?) = throw UnsupportedOperationException()

    override fun read(reader: JsonReader): Any? = throw UnsupportedOperationException()
}
