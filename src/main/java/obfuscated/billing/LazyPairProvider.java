/*
 * Produces a new CombinedComponent on every get call, taking one value from each of two providers,
 * primary first, and passing false as the third argument.
 */
package obfuscated.billing;

public final class LazyPairProvider implements ValueFactory {
   public final ValueProvider primary;
   public final ValueProvider secondary;

   public LazyPairProvider(PrimaryProvider primary, SecondaryProvider secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final Object get() {
      PrimaryComponent primaryValue = (PrimaryComponent)this.primary.get();
      Object secondaryValue = this.secondary.get();
      return new CombinedComponent(primaryValue, (SecondaryComponent)secondaryValue, false);
   }
}
