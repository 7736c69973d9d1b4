package obfuscated.billing;

import android.view.View;
import android.widget.TextView;

import kr.co.norvebex.preview.common.designsystem.interactive.InteractiveLinearLayout;
import kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiModel;

/**
 * item_subscription_product's binding. Variable item (dirty bit 1): executeBindings shows the
 * product's name, period and price, and a click on the row runs its onBuyClick.
 */
public class ItemSubscriptionProductBindingImpl extends ItemSubscriptionProductBinding {
    public ItemSubscriptionProductBindingImpl(Object bindingComponent, View root, InteractiveLinearLayout productLayout,
            TextView priceText, TextView periodText, TextView titleText) {
        super(bindingComponent, root, 0, productLayout, priceText, periodText, titleText);
    }

    @Override
    public void setItem(ProductUiModel item) {
        mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        RowBindings.bindProduct(this, mItem);
    }
}
