/*
 * Serializable entry from a DoubleWallsClass list, filled by Gson. It holds an id, two image
 * strings, a priority, a status and a download value, and each one has a plain getter and setter.
 */
package dark.black.live.wallpapers.Model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import interfaces.NoProguard;

public class DoubleWallsModel implements NoProguard, Serializable {

    @SerializedName("img_id")
    private String img_id;

    @SerializedName("img1")
    private String img1;

    @SerializedName("img2")
    private String img2;

    /**
     * priority, status and download are Strings, not numbers. Any comparison on them is textual
     * unless the caller parses them first; for example, "10" sorts before "9" as text.
     */
    @SerializedName("priority")
    private String priority;

    @SerializedName("status")
    private String status;

    @SerializedName("download")
    private String download;

    public String getImg_id() {
        return img_id;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }
}
