package view.scroll;

/** Supplies the anchors and ratios a scroll uses. */
public interface ScrollSettingsProvider {
}
