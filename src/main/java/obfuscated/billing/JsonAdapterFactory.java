/*
 * Gson TypeAdapterFactory with two behaviours chosen by kind. Kind 0 builds a CollectionAdapter
 * for any Collection type. It works out the element type and gets that element's adapter and an
 * ObjectConstructor for the collection. Any other kind reads a @JsonAdapter annotation on the raw
 * class and binds the adapter it names. When a branch does not apply, create returns null, which
 * Gson takes to mean the next factory should be tried.
 */
package obfuscated.billing;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashMap;

public final class JsonAdapterFactory implements TypeAdapterFactory {
    /**
     * 0 selects the collection branch, and any other value selects the annotation branch.
     */
    public final int kind;
    
    public final ConstructorConstructor constructorConstructor;
    
    public JsonAdapterFactory(ConstructorConstructor constructorConstructor, int kind) {
        this.kind = kind;
        this.constructorConstructor = constructorConstructor;
    }
    
    /**
     * Builds an instance of the annotation's value class through the ConstructorConstructor. A
     * TypeAdapter instance is used as is, while a TypeAdapterFactory is asked to create an adapter
     * for the requested type. Any other class throws IllegalArgumentException.
     */
    public static TypeAdapter bindAnnotatedAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken type, JsonAdapter annotation) {
        TypeAdapter<?> obj;
        Object construct = constructorConstructor.get(TypeToken.get(annotation.value())).construct();
        if (construct instanceof TypeAdapter) {
            obj = (TypeAdapter) construct;
        } else if (construct instanceof TypeAdapterFactory) {
            obj = ((TypeAdapterFactory) construct).create(gson, type);
        } else {
            throw new IllegalArgumentException("Invalid attempt to bind an instance of " + construct.getClass().getName() + " as a @JsonAdapter for " + $Gson$Types.typeToString(type.getType()) + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
        }
        // With nullSafe set, the adapter is wrapped so JSON null is read and written without
        // calling it. A factory that returned null is passed through unwrapped.
        return (obj == null || !annotation.nullSafe()) ? obj : obj.nullSafe();
    }
    
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        TypeAdapter adapter = null;
        switch (kind) {
            case 0:
                Type type = typeToken.getType();
                // Only Collection raw types are handled. For example, a Map type leaves adapter
                // null.
                if (Collection.class.isAssignableFrom(typeToken.getRawType())) {
                    if (type instanceof WildcardType) {
                        // A wildcard such as ? extends List<String> is reduced to its first upper
                        // bound, List<String>.
                        type = ((WildcardType) type).getUpperBounds()[0];
                    }
                    $Gson$Preconditions.checkArgument(Collection.class.isAssignableFrom(typeToken.getRawType()));
                    // PreferenceStore is asked for the Collection supertype of the type and to
                    // resolve it against the raw type, so that, for instance, ArrayList<String>
                    // should give Collection<String>.
                    Type resolve = PreferenceStore.resolve(type, typeToken.getRawType(), PreferenceStore.getSupertype(type, typeToken.getRawType(), Collection.class), new HashMap());
                    if (resolve instanceof WildcardType) {
                        resolve = ((WildcardType) resolve).getUpperBounds()[0];
                    }
                    // A raw collection such as plain List has no type argument, so its elements
                    // fall back to Object.
                    Type elementType = resolve instanceof ParameterizedType ? ((ParameterizedType) resolve).getActualTypeArguments()[0] : Object.class;
                    // The ObjectConstructor from constructorConstructor creates the collection
                    // instance that deserialized elements are added to.
                    adapter = new CollectionAdapter(gson, elementType, gson.getAdapter(TypeToken.get(elementType)), this.constructorConstructor.get(typeToken));
                    break;
                }
                break;
            default:
                // Only an annotation on the raw class is read, so for List<Foo> the lookup is on
                // List, not Foo.
                JsonAdapter jsonAdapter = (JsonAdapter) typeToken.getRawType().getAnnotation(JsonAdapter.class);
                if (jsonAdapter != null) {
                    adapter = bindAnnotatedAdapter(this.constructorConstructor, gson, typeToken, jsonAdapter);
                    break;
                }
                break;
        }
        return adapter;
    }
}
