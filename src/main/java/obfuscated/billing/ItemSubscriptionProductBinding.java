/*
 * Declares a subscription product row's views and its ProductUiModel.
 * ItemSubscriptionProductBindingImpl supplies setItem, which raises dirty bit 1 and requests a
 * rebind, and its executeBindings passes the item to RowBindings.bindProduct.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.common.designsystem.interactive.InteractiveLinearLayout;
import kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiModel;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of item_subscription_product, a product of the subscription list (its Impl is
 * ItemSubscriptionProductBindingImpl). The row's root is one view under two names, productLayout and
 * container. Variable item: a ProductUiModel.
 */
public abstract class ItemSubscriptionProductBinding extends ViewDataBinding {
    public final InteractiveLinearLayout productLayout;
    public final InteractiveLinearLayout container;
    public final TextView priceText;
    public final TextView periodText;
    public final TextView titleText;
    /**
     * Null until setItem runs. RowBindings.bindProduct receives it as it is, null included.
     */
    protected ProductUiModel mItem;

    /**
     * Takes the root once and stores it in both productLayout and container, so a listener or
     * state set through one name is seen through the other. ItemSubscriptionProductBindingImpl
     * passes 0 for localFieldCount.
     */
    protected ItemSubscriptionProductBinding(Object bindingComponent, View root, int localFieldCount,
            InteractiveLinearLayout productLayout, TextView priceText, TextView periodText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.productLayout = productLayout;
        this.container = productLayout;
        this.priceText = priceText;
        this.periodText = periodText;
        this.titleText = titleText;
    }

    public ProductUiModel getItem() {
        return mItem;
    }

    public abstract void setItem(ProductUiModel item);

    public static ItemSubscriptionProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_subscription_product, root, attachToRoot);
    }
}
