/*
 * Mutable record of one gallery folder, built up one picture at a time: the setters fill in the
 * path, name and cover, and addpics raises the count.
 */
package dark.black.live.wallpapers.Model;

/**
 * A gallery folder: its path, name, cover picture and number of pictures.
 */
public class imageFolder {
    private String path;
    private String folderName;
    private String firstPic;
    /**
     * The count starts at 0 and only grows through addpics; for example, three calls give 3.
     */
    private int numberOfPics = 0;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }

    public int getNumberOfPics() {
        return numberOfPics;
    }

    public void addpics() {
        this.numberOfPics++;
    }
}
