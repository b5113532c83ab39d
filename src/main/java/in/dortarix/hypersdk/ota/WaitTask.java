/*
 * A one-shot signal: threads block on get() until complete() stores Unit, since run() is empty and
 * the callable never executes.
 */
package in.dortarix.hypersdk.ota;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import kotlin.Unit;

public final class WaitTask extends FutureTask<Unit> {
    public WaitTask() {
        super(new Callable<Unit>() {
            @Override
            public Unit call() {
                return unitResult();
            }
        });
    }

    private static final Unit unitResult() {
        return Unit.INSTANCE;
    }

    /**
     * Repeat calls have no effect once the task is already done.
     */
    public final void complete() {
        super.set(Unit.INSTANCE);
    }

    // Completion only happens through complete(); running the task does nothing.
    @Override
    public void run() {
    }
}
