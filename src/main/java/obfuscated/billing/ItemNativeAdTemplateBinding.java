package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.common.defaultpack.nativead.TemplateView;

/**
 * The binding of item_native_ad_template, the main list's native ad row: its root TemplateView, also
 * named adView (the adapter hands it the ad with setNativeAd). No variables.
 */
public class ItemNativeAdTemplateBinding extends ViewDataBinding {
    public final TemplateView templateView;
    public final TemplateView adView;

    public ItemNativeAdTemplateBinding(Object bindingComponent, View root, TemplateView templateView) {
        super(bindingComponent, root, 0);
        this.templateView = templateView;
        this.adView = templateView;
    }

    public static ItemNativeAdTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_native_ad_template, root, attachToRoot);
    }
}
