/*
 * Holds the views of the subscription screen's layout as the data-binding library inflates it. The
 * screen reaches its back, restore, subscribe and terms buttons, the product list, shimmer, status
 * label and blocker view through these fields without looking them up.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import kr.co.norvebex.preview.R;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_subscription (the data-binding compiler's ActivitySubscriptionBinding; its
 * Impl is ActivitySubscriptionBindingImpl). The product list is one view under two names,
 * recyclerView and productListView.
 */
public abstract class SubscriptionBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final TextView btnRestore;
    public final TextView btnSubscribe;
    public final RecyclerView recyclerView;
    public final RecyclerView productListView;
    public final ShimmerFrameLayout shimmer;
    public final View subscribeButtonTouchBlockerIfSubscribed;
    public final TextView subscribeStatusLabel;
    public final TextView tvTerms;

    protected SubscriptionBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnBack,
            TextView btnRestore, TextView btnSubscribe, RecyclerView recyclerView, ShimmerFrameLayout shimmer,
            View subscribeButtonTouchBlockerIfSubscribed, TextView subscribeStatusLabel, TextView tvTerms) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnRestore = btnRestore;
        this.btnSubscribe = btnSubscribe;
        this.recyclerView = recyclerView;
        // Both list fields refer to the one RecyclerView passed in, so setting up either name sets
        // up the other.
        this.productListView = recyclerView;
        this.shimmer = shimmer;
        this.subscribeButtonTouchBlockerIfSubscribed = subscribeButtonTouchBlockerIfSubscribed;
        this.subscribeStatusLabel = subscribeStatusLabel;
        this.tvTerms = tvTerms;
    }

    public static SubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's generic return is inferred as SubscriptionBinding. The cast fails at
        // run time if the layout's generated binding is not of this type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_subscription, root, attachToRoot);
    }
}
