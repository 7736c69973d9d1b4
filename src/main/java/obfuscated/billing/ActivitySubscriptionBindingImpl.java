/*
 * Maps activity_subscription's view ids to binding slots and builds the binding from views the
 * caller has already found, handing them to SubscriptionBinding. The static table is filled once
 * when the class loads, before any instance exists. The constructor finds the terms link itself
 * under root, so root must already hold the inflated layout.
 */
package obfuscated.billing;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import kr.co.norvebex.preview.R;

/**
 * activity_subscription's binding: its views by id (slots 1-18); the layout has no variables. The
 * mapper hands over seven of the fields' views; the terms link (slot 15) is looked up by its id.
 */
public class ActivitySubscriptionBindingImpl extends SubscriptionBinding {
    /**
     * Key is the view id, value its slot: eighteen ids, each listed once, so looking up
     * R.id.tvTerms gives 15.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivBenefitFirst, 5);
        sViewsWithIds.put(R.id.ivBenefitSecond, 6);
        sViewsWithIds.put(R.id.ivBenefitThird, 7);
        sViewsWithIds.put(R.id.tvBenefit, 8);
        sViewsWithIds.put(R.id.subscribeStatusLayout, 9);
        sViewsWithIds.put(R.id.subscribeStatusLabel, 10);
        sViewsWithIds.put(R.id.productContainer, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.shimmer, 13);
        sViewsWithIds.put(R.id.subscribeButtonTouchBlockerIfSubscribed, 14);
        sViewsWithIds.put(R.id.tvTerms, 15);
        sViewsWithIds.put(R.id.footerLayout, 16);
        sViewsWithIds.put(R.id.btnRestore, 17);
        sViewsWithIds.put(R.id.btnSubscribe, 18);
    }

    public ActivitySubscriptionBindingImpl(Object bindingComponent, View root, ImageView btnBack, TextView btnRestore,
            TextView btnSubscribe, RecyclerView recyclerView, ShimmerFrameLayout shimmer,
            View subscribeButtonTouchBlockerIfSubscribed, TextView subscribeStatusLabel) {
        // The 0 is the count of observable local fields, as the layout has no variables; if root
        // has no tvTerms view, findViewById returns null and that field stays null.
        super(bindingComponent, root, 0, btnBack, btnRestore, btnSubscribe, recyclerView, shimmer,
                subscribeButtonTouchBlockerIfSubscribed, subscribeStatusLabel, (TextView) root.findViewById(R.id.tvTerms));
    }
}
