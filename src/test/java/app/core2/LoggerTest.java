package app.core2;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class LoggerTest {
  @Test public void appendsEachValueAsALine() throws Exception {
    Logger.log("first");
    Logger.log(null);
    Field buffer = Logger.class.getDeclaredField("buffer");
    buffer.setAccessible(true);
    assertTrue(buffer.get(null).toString().endsWith("first\n \n"));
  }
}
