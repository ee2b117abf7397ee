// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider without dependencies, held in INSTANCE.
package oblanex;

import java.util.concurrent.Executor;

import f3.Provider;

public final class ExecutorFactory implements Provider<Executor> {
    public static final Provider<Executor> INSTANCE = new ExecutorFactory();
}
