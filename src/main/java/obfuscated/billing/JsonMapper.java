/*
 * Declares one method that builds an object from a JSONObject.
 */
package obfuscated.billing;

import org.json.JSONObject;

public interface JsonMapper {
   Object parse(JSONObject json);
}
