package dark.black.live.wallpapers.Model;

/**
 * A gallery picture: name, path and size as read from the media store.
 */
public class pictureFacer {
    /**
     * Only the path has a getter, so name and size are write-only here. The size is kept as the
     * text the caller gives.
     */
    private String picturName;
    private String picturePath;
    private String pictureSize;

    public void setPicturName(String picturName) {
        this.picturName = picturName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setPictureSize(String pictureSize) {
        this.pictureSize = pictureSize;
    }
}
