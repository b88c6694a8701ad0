/*
 * Gson target for a response with msg, status and filter_sel keys, plus a map from string keys to
 * untyped object lists.
 */
package dark.black.live.wallpapers.Model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import interfaces.NoProguard;

public class HomeNewModel implements NoProguard, Serializable {
    /**
     * This field has no SerializedName annotation, so Gson matches it only by its own name,
     * listHashMap, and otherwise it stays null until setListHashMap runs. The List<Object> values
     * carry no element type, so callers must cast each entry.
     */
    private HashMap<String , List<Object>> listHashMap = null;

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private Integer status;

    @SerializedName("filter_sel")
    private String filterSel;

    public String getFilterSel() {
        return filterSel;
    }

    public HashMap<String, List<Object>> getListHashMap() {
        return listHashMap;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setListHashMap(HashMap<String, List<Object>> listHashMap) {
        this.listHashMap = listHashMap;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
