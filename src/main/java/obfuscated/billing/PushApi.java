package obfuscated.billing;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/** The app server's device registration; it answers with the app's settings. */
public interface PushApi {
    @FormUrlEncoded
    @POST("api/device")
    Call<HashMap<String, Object>> registerDevice(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/device")
    Call<HashMap<String, Object>> request(@FieldMap HashMap<String, String> params);

    /** The main screen's package-name report (what 10 / -1 to MainActivity.handleMessage). */
    @FormUrlEncoded
    @POST("api/package")
    Call<HashMap<String, Object>> sendPackageName(@FieldMap Map<String, String> params);

    /** The FAQ screen's questions and answers. */
    @GET("api/faq")
    Call<List<Faq>> getFaqList(@QueryMap Map<String, String> params);
}
