package obfuscated.billing;

import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under the name the callers use. */
public final class Reflection {
    private Reflection() {
    }

    public static <T> KClass<T> kotlinClass(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static <T> KClass<T> getOrCreateKotlinClass(Class<T> javaClass) {
        return kotlinClass(javaClass);
    }
}
