/*
 * Collects each logged value as a line in one shared in-memory buffer; null is recorded as a
 * single space.
 */
package app.core2;

public class Logger {

  private static final StringBuilder buffer = new StringBuilder(100);

  public static synchronized void log(Object str) {
    String s = toText(str);
    buffer.append(s).append("\n");
  }
  private static String toText(Object str) {
    return (str != null) ? str.toString() : " ";
  }
}
