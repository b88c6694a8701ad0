/*
 * Gson target for a response whose capitalized Wallpaper key holds a list of DoubleWallsModel
 * entries, alongside a message and a numeric status.
 */
package dark.black.live.wallpapers.Model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import interfaces.NoProguard;

public class DoubleWallsClass implements NoProguard, Serializable {

    @SerializedName("Wallpaper")
    private List<DoubleWallsModel> doubleList = null;

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private int status;

    public List<DoubleWallsModel> getDoubleList() {
        return doubleList;
    }

    public void setDoubleList(List<DoubleWallsModel> doubleList) {
        this.doubleList = doubleList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
