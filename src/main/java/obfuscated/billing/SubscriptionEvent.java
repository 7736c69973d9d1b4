package obfuscated.billing;

/**
 * A subscription product that a buy tap hands on (ProductUiModel); ActivityCallback's default kind
 * receives it.
 */
public interface SubscriptionEvent {
}
