package obfuscated.billing;

import androidx.lifecycle.ViewModelProvider;

/** A view-model factory (androidx.lifecycle.ViewModelProvider.Factory). */
public interface ViewModelFactory extends ViewModelProvider.Factory {
}
