package obfuscated.billing;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The app server's device registration; it answers with the app's settings. */
public interface PushApi {
    @FormUrlEncoded
    @POST("api/device")
    Call<HashMap<String, Object>> registerDevice(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/device")
    Call<HashMap<String, Object>> request(@FieldMap HashMap<String, String> params);
}
