/*
 * Passes the key-dispatch callback of KeyEventDispatcher.Component straight to the wrapped
 * KeyEventTarget.
 */
package obfuscated.billing;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

public final class KeyEventForwarder implements KeyEventDispatcher.Component {
  public final KeyEventTarget delegate;

  public KeyEventForwarder(KeyEventTarget delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean superDispatchKeyEvent(KeyEvent event) {
    return this.delegate.superDispatchKeyEvent(event);
  }
}
