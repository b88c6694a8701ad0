/*
 * Immutable pair of a stored row id and its keyword text, both set once by the constructor.
 */
package dark.black.live.wallpapers.Model;

/**
 * A saved search keyword row.
 */
public class KeywordModal {
    private final int id;
    private final String keyword;

    public KeywordModal(int id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }
}
