/*
 * Plain holder for a language entry: a display name, a flag Drawable and a language code.
 */
package dark.black.live.wallpapers.Model;

import android.graphics.drawable.Drawable;

public class LanguageModel {
    private String lName;
    private Drawable flag;
    private String langCode;

    public LanguageModel(String lName, Drawable flag, String langCode) {
        this.lName = lName;
        this.flag = flag;
        this.langCode = langCode;
    }

    /**
     * Leaves all three fields null. langCode has no setter, so an instance built this way can
     * never gain a code.
     */
    public LanguageModel() {
    }

    public String getlName() {
        return lName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public Drawable getFlag() {
        return flag;
    }

    public void setFlag(Drawable flag) {
        this.flag = flag;
    }

    public String getLangCode() {
        return langCode;
    }
}
