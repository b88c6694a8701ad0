package ads;

/** Told which row of the language list was picked. */
public interface LanguageSelectListener {
    /**
     * position is the index of the picked row in the language list.
     */
    void onLanguageSelected(int position);
}
