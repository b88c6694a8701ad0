package comparators;

import java.util.Comparator;

import dark.black.live.wallpapers.Model.imageFolder;

/**
 * Comparator chosen by a selector; 4 orders gallery folders by name, ignoring case.
 */
public final class NameComparator implements Comparator {
    public final int selector;

    public NameComparator(int selector) {
        this.selector = selector;
    }

    @Override
    public int compare(Object a, Object b) {
        // This is a raw Comparator, so each case casts both arguments to its own type. Other
        // selectors call every pair equal, which a stable sort leaves in order.
        switch (selector) {
            case 4: // GalleryActivity: folders
                // A null folder name on the left-hand side throws here.
                return ((imageFolder) a).getFolderName().compareToIgnoreCase(((imageFolder) b).getFolderName());
            default:
                return 0;
        }
    }
}
