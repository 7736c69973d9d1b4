/*
 * Builds a ViewModelProvider.Factory for an activity: each requested view-model class is first
 * tried through a public constructor taking the Application, and a class without one is handed to
 * the given delegate factory.
 */
package obfuscated.billing;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The activities' view-model factory: view models that take the Application are built with it,
 * the rest by the activity's default factory.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        Application application = activity.getApplication();
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                try {
                    // getConstructor finds only a public constructor whose sole parameter is
                    // Application, so a class with just a no-arg constructor lands in the
                    // NoSuchMethodException branch.
                    return modelClass.getConstructor(Application.class).newInstance(application);
                } catch (NoSuchMethodException e) {
                    return delegate.create(modelClass, extras);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }
}
