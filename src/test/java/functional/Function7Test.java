package functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Function7Test {
  @Test public void invokesWithItsSevenParametersAsAKotlinFunction() {
    Function7<Integer, Integer, Integer, Integer, Integer, Integer, Integer, Integer> sum =
        (a, b, c, d, e, f, g) -> a + b + c + d + e + f + g;
    assertTrue(sum instanceof kotlin.Function);
    assertEquals(Integer.valueOf(28), sum.invoke(1, 2, 3, 4, 5, 6, 7));
  }
}
