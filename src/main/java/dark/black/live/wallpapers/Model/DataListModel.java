/*
 * Serializable wrapper for a JSON response: Gson fills it from the data, logic, msg and status
 * keys, and plain getters and setters expose the four fields.
 */
package dark.black.live.wallpapers.Model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import interfaces.NoProguard;

public class DataListModel implements NoProguard, Serializable {
    @SerializedName("data")
    private Data data;

    @SerializedName("logic")
    private LogicModel logic;
    @SerializedName("msg")
    private String msg;
    /**
     * status is a primitive int, so a response without a status key reads back as 0, never null.
     * This differs from the Integer status in HomeModel and WallpaperList.
     */
    @SerializedName("status")
    private int status;


    public Data getData() {
        return data;
    }

    public LogicModel getLogic() {
        return logic;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setLogic(LogicModel logic) {
        this.logic = logic;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
