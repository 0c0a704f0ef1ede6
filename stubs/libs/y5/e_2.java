// Stand-in for an internal part of the IAB Open Measurement SDK: its argument check, under the name
// sdkinit calls it.
package y5;

public final class e_2 {
    private e_2() {
    }

    public static void c(Object argument, String message) {
        if (argument == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
