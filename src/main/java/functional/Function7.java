package functional;

/**
 * Represents a 7 parameter lambda that returns a value.
 *
 * @param <P1> The 1st parameter
 * @param <P2> The 2nd parameter
 * @param <P3> The 3rd parameter
 * @param <P4> The 4th parameter
 * @param <P5> The 5th parameter
 * @param <P6> The 6th parameter
 * @param <P7> The 7th parameter
 * @param <R>  The return type
 */
public interface Function7<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {

    /**
     * Invokes the function with the 7 parameters.
     */
    R invoke(P1 param1, P2 param2, P3 param3, P4 param4, P5 param5, P6 param6, P7 param7);
}
