/*
 * Supplies the base pool's create hook with new SizeConfigKey objects, passing this pool to each
 * key's constructor.
 */
package keys;

import bitmaps.Poolable;
import bitmaps.SizeConfigKey;

/** Pool of bitmap size keys (kind 0). */
public final class KeyPool extends BasePool {
    public final int kind;

    public KeyPool(int kind) {
        this.kind = kind;
    }

    @Override
    protected Poolable create() {
        return new SizeConfigKey(this);
    }
}
