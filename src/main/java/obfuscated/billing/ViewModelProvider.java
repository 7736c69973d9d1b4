package obfuscated.billing;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

import kr.co.norvebex.preview.common.defaultpack.IntroActivity;

/**
 * Two jobs under one name: androidx's ViewModelProvider, and, as kind 13, the OK action of the
 * intro's communication-error dialog, which closes the app.
 */
public final class ViewModelProvider implements RequestAction {
    private final androidx.lifecycle.ViewModelProvider provider;
    private final Object owner;
    private final int kind;

    public ViewModelProvider(ViewModelStore store, androidx.lifecycle.ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new androidx.lifecycle.ViewModelProvider(store, factory, extras);
        this.owner = null;
        this.kind = 0;
    }

    public ViewModelProvider(Object owner, int kind) {
        this.provider = null;
        this.owner = owner;
        this.kind = kind;
    }

    public <T extends ViewModel> T get(KClass<T> modelClass) {
        return provider.get(modelClass);
    }

    @Override
    public void requestIgnoreBatteryOptimizations() {
        if (kind == 13) {
            ((IntroActivity) owner).finishAffinity();
        }
    }
}
