package obfuscated.billing;

/**
 * A single-method source of a Result, returned by getResult.
 */
public interface ResultProvider {
	Result getResult();
}
