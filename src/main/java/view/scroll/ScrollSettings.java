/*
 * Mutable settings holding start and end ScrollAnchors plus upper and lower ratios that default to
 * 0.8 and 0.2.
 */
package view.scroll;

import ttml.ScrollAnchor;

public final class ScrollSettings implements ScrollSettingsProvider {
    public ScrollAnchor startAnchor = new ScrollAnchor(0, -1);
    public ScrollAnchor endAnchor = new ScrollAnchor(1, -1);
    public float upperRatio = 0.8f;
    public float lowerRatio = 0.2f;
}
