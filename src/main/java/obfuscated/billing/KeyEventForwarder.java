package obfuscated.billing;

import android.view.KeyEvent;

public final class KeyEventForwarder implements KeyDispatchComponent {
  public final KeyEventTarget delegate;

  public KeyEventForwarder(KeyEventTarget delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean superDispatchKeyEvent(KeyEvent event) {
    return this.delegate.handleKeyEvent(event);
  }
}
