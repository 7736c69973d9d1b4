/*
 * Inflates the native ad row and keeps only its NativeAdView. No item is set and nothing is bound,
 * so the ad's content has to be filled in from outside through that view.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import kr.co.norvebex.preview.R;

/** The binding of item_native_ad, a native ad row laid out by hand (its id is the list's ad view type): no variables. */
public class ItemNativeAdBinding extends ViewDataBinding {
    /**
     * Pairs the icon, headline, badge, body, call-to-action and content ids with slots 1 to 6.
     * None of these views is kept as a field.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.nativeAdIcon, 1);
        viewsWithIds.put(R.id.nativeAdHeadline, 2);
        viewsWithIds.put(R.id.nativeAdBadge, 3);
        viewsWithIds.put(R.id.nativeAdBody, 4);
        viewsWithIds.put(R.id.nativeAdCallToAction, 5);
        viewsWithIds.put(R.id.nativeAdContent, 6);
    }

    public final NativeAdView nativeAdView;

    public ItemNativeAdBinding(Object bindingComponent, View root, NativeAdView nativeAdView) {
        super(bindingComponent, root, 0);
        this.nativeAdView = nativeAdView;
    }

    public static ItemNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_native_ad, root, attachToRoot);
    }
}
