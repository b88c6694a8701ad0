package common;

import java.util.concurrent.Executor;

/** The executor that pack extraction runs on. */
public interface SharedDependency extends Executor {
}
