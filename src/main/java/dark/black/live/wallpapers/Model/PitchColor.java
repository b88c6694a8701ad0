/*
 * Immutable pair of a color name and a color code string, fixed at construction, with no setters
 * and no format check on the code.
 */
package dark.black.live.wallpapers.Model;

import java.io.Serializable;

import interfaces.NoProguard;

public class PitchColor implements NoProguard , Serializable {
    private String colorName;
    private String colorCode;

    public PitchColor(String colorName, String colorCode) {
        this.colorName = colorName;
        this.colorCode = colorCode;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getColorName() {
        return colorName;
    }
}
