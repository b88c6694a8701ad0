package ts;

import android.util.SparseArray;

/** Transport stream parser state: section readers by PID, PMTs still expected, and the mode (2 keeps tables). */
public final class TsParser {
    public final SparseArray readers = new SparseArray();
    public final int mode;
    /**
     * Decremented by PmtReader for each table it reads, with no floor at zero.
     */
    public int remainingPmts;

    public TsParser(int mode) {
        this.mode = mode;
    }
}
