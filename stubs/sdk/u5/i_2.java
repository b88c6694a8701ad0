// Stand-in for Firebase Messaging's executor (R8 name; not served): runs the work on the calling thread.
package u5;

import java.util.concurrent.Executor;

public final class i_2 implements Executor {
    public final int c;

    public i_2(int c) {
        this.c = c;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
