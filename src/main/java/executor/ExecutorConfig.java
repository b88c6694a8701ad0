package executor;

import java.util.concurrent.Executor;

/** The executor that pack sessions run on. */
public interface ExecutorConfig extends Executor {
}
