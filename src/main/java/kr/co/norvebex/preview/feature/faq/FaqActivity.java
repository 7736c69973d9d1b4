/*
 * Screen built on the activity_faq layout through its base class, which wires the back button and,
 * on creation, launches FaqLoadCoroutine on a background dispatcher in the activity's lifecycle
 * scope.
 */
package kr.co.norvebex.preview.feature.faq;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kr.co.norvebex.preview.R;

import obfuscated.billing.CoroutineDispatchers;
import obfuscated.billing.FaqLoadCoroutine;
import obfuscated.billing.ActivityFaqBindingBase;
import obfuscated.billing.ClickHandler;
import obfuscated.billing.BaseActivity;

public final class FaqActivity extends BaseActivity {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public FaqActivity() {
        super(R.layout.activity_faq);
    }

    @Override
    public final void setupClickListeners() {
        // The base class's binding is cast to ActivityFaqBindingBase; any other binding type
        // throws ClassCastException here.
        final ActivityFaqBindingBase faqBindingBase = (ActivityFaqBindingBase) getBinding();
        faqBindingBase.backButton.setOnClickListener(new ClickHandler(this, 6));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaqLoadCoroutine continuation = new FaqLoadCoroutine(this, null);
        // super.onCreate runs first so base setup is done before the coroutine starts; the
        // lifecycle scope cancels it when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), CoroutineDispatchers.background, CoroutineStart.DEFAULT, continuation);
    }
}
