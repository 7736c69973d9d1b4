package obfuscated.billing;

import java.util.HashMap;

import kr.co.norvebex.preview.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server: its Retrofit client (base URL from the server_url setting) and the parameters
 * every request carries.
 */
public final class ServiceHub {
    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(AppHolder.context.getString(R.string.server_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    public static final Retrofit apiClient = retrofit;

    private ServiceHub() {
    }

    public static HashMap<String, String> baseParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("package_name", AppHolder.context.getPackageName());
        return params;
    }
}
