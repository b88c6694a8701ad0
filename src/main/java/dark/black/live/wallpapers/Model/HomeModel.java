package dark.black.live.wallpapers.Model;

import java.io.Serializable;

import interfaces.NoProguard;

/**
 * Response wrapper for HomeData; status is an Integer, so it is null rather than zero when absent.
 */
public class HomeModel implements NoProguard, Serializable {

    @o6.b_2("HomeData")
    private HomeData homeData = null;

    @o6.b_2("msg")
    private String msg;

    @o6.b_2("status")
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
