package obfuscated.billing;

import java.util.AbstractSet;
import java.util.Set;

/**
 * Its size always comes from getSize(). Subclasses supply getSize() and an iterator.
 */
public abstract class CountedSet extends AbstractSet implements Set {
	public abstract int getSize();

	@Override
	public final int size() {
		return getSize();
	}

}
