package obfuscated.billing;

import java.util.AbstractSet;
import java.util.Set;

/**
 * Its size always comes from count(). Subclasses supply count() and an iterator.
 */
public abstract class CountedSet extends AbstractSet implements Set {
	public abstract int count();

	@Override
	public final int size() {
		return count();
	}

}
