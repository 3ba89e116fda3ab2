package h.n.c;

import kotlin.jvm.internal.Intrinsics;

/** Shim: the app's shrunk name for Kotlin's Intrinsics, handing each call on to the real method. */
public final class g_2 {
    private g_2() {
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void a(String parameterName) {
        Intrinsics.checkParameterIsNotNull(null, parameterName);
    }

    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void a() {
        Intrinsics.throwNpe();
    }
}
