package obfuscated.billing;

/** A single tap that MyConstraintLayout's gesture detector confirmed. */
public interface SingleTapListener {
    void onSingleTapConfirmed();
}
