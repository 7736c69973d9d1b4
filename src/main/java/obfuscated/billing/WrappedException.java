/*
 * Checked exception that only carries a wrapped cause.
 */
package obfuscated.billing;

public final class WrappedException extends Exception {

  public WrappedException(Throwable cause) {
    super(cause);
  }
}
