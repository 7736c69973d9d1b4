package kr.co.norvebex.preview;

import android.app.Application;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import obfuscated.billing.AppHolder;
import obfuscated.billing.ComponentManagerOwner;
import obfuscated.billing.SingletonComponentImpl;

/**
 * The application: owns the singleton component that the activities and services take their
 * dependencies from, and hands its context to the parts that need one before any screen opens.
 */
public class PreviewApplication extends Application implements ComponentManagerOwner {
    private final Object lock = new Object();
    private volatile SingletonComponentImpl component;

    @Override
    public void onCreate() {
        AppHolder.context = this;
        TedPermissionProvider.context = this;
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new SingletonComponentImpl(new SingletonComponentImpl.ApplicationContextModule(this));
                }
            }
        }
        return component;
    }
}
