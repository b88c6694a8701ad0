package dark.black.live.wallpapers.Model;

import java.io.Serializable;

import interfaces.NoProguard;

/**
 * Read-only banner entry; fields are filled only through the serialized names, as there are no
 * setters.
 */
public class Banner implements NoProguard, Serializable {

    /**
     * The annotation string is the key the field is read from, so renaming the field alone keeps
     * mapping intact.
     */
    @o6.b_2("action_url")
    private String action_url;
    @o6.b_2("cat_name")
    private String cat_name;
    @o6.b_2("category_id")
    private String category_id;
    @o6.b_2("path")
    private String path;
    @o6.b_2("type")
    private String type;
    @o6.b_2("type_id")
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
