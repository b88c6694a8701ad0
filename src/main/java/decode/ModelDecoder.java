package decode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens a file as data of one class, and closes it. */
public interface ModelDecoder {
    Object openFile(File file) throws FileNotFoundException;

    /**
     * Takes the object that openFile returned.
     */
    void closeResource(Object data) throws IOException;

    /**
     * The class of openFile's result.
     */
    Class getDataClass();
}
