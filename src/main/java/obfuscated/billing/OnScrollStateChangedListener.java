package obfuscated.billing;

/** Told when ScrollDetectableListView reaches or leaves the top. */
public interface OnScrollStateChangedListener {
    void onScrollStateChanged(ScrollState state);
}
