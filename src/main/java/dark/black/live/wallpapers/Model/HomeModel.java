/*
 * Gson target for a response whose HomeData object is mapped into homeData, together with a
 * message and a boxed status.
 */
package dark.black.live.wallpapers.Model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import interfaces.NoProguard;

public class HomeModel implements NoProguard, Serializable {

    @SerializedName("HomeData")
    private HomeData homeData = null;

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private Integer status;

    public HomeData getHomeData() {
        return homeData;
    }

    public void setHomeData(HomeData homeData) {
        this.homeData = homeData;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
