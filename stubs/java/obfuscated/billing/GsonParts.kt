// Stand-in for Gson's CollectionTypeAdapterFactory.Adapter (a private class in Gson), which
// JsonAdapterFactory.java, a copy of two Gson factories, builds. No path of the app reaches it (the
// app's Gson is the real one): its constructor only, no behaviour.
package obfuscated.billing

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.ObjectConstructor
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type

class CollectionAdapter(gson: Gson, elementType: Type, elementAdapter: TypeAdapter<*>, constructor: ObjectConstructor<*>) : TypeAdapter<Any?>() {
    override fun write(writer: JsonWriter, value: Any?) = throw UnsupportedOperationException()

    override fun read(reader: JsonReader): Any? = throw UnsupportedOperationException()
}
