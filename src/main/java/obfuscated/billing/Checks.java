package obfuscated.billing;

/** The app's small screen helpers: a toast and hiding the soft keyboard. */
public final class Checks {
    private Checks() {
    }

    /** A short toast on the screen (the app's helper that shares this class). */
    public static void toast(android.app.Activity activity, String message) {
        android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Hides the soft keyboard that the given field opened (the app's helper that shares this class). */
    public static void hideKeyboard(android.app.Activity activity, android.view.View view) {
        android.view.inputmethod.InputMethodManager manager =
                (android.view.inputmethod.InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
