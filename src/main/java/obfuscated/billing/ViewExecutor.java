/*
 * Executor that also offers applyToView, taking a View.
 */
package obfuscated.billing;

import android.view.View;

import java.util.concurrent.Executor;

public interface ViewExecutor extends Executor {
   void applyToView(View view);
}
