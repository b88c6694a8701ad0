/*
 * Serializable banner record that Gson fills. Each field takes the JSON key named in its
 * SerializedName annotation, and getters expose the fields read-only.
 */
package dark.black.live.wallpapers.Model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import interfaces.NoProguard;

public class Banner implements NoProguard, Serializable {

    /**
     * There are no setters, so values come only from deserialization or Java serialization. A key
     * that is missing from the JSON leaves its field null, and every field is a String even where
     * the name suggests an id.
     */
    @SerializedName("action_url")
    private String action_url;
    @SerializedName("cat_name")
    private String cat_name;
    @SerializedName("category_id")
    private String category_id;
    @SerializedName("path")
    private String path;
    @SerializedName("type")
    private String type;
    @SerializedName("type_id")
    private String type_id;


    public String getAction_url() {
        return action_url;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getType_id() {
        return type_id;
    }
}
