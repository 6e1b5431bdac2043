package s.m.c;

/**
 * The null and equality checks that the Kotlin-style code calls under this short name.
 */
public final class g {
    private g() {
    }

    /** Equality that treats two nulls as equal. */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Fails when an expression that must not be null is null. */
    public static void b(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    /** Fails a !! on a null value. */
    public static void e() {
        throw new NullPointerException();
    }

    /** Fails a null passed for a parameter that must not be null. */
    public static void f(String parameter) {
        throw new IllegalArgumentException("Parameter specified as non-null is null: " + parameter);
    }

    /** Fails a read of a lateinit property before it was set. */
    public static void g(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }
}
