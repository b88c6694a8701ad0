// Stand-in for DiscreteScrollView's item transformer interface (library not served).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: the item's distance from the centre in item widths, 0 = centred, -1/1 = one item off. */
    void transformItem(View item, float position);
}
