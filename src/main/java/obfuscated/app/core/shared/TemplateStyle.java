package obfuscated.app.core.shared;

/** Style of the native-ad template (Google's native templates' NativeTemplateStyle); nothing sets one. */
public final class TemplateStyle {
}
