/*
 * Declares one accessor through which implementers hand back a Google Play services Result.
 */
package obfuscated.billing;

import com.google.android.gms.common.api.Result;

public interface ResultProvider {
	Result getResult();
}
