/*
 * Checks PluginHooks' static hooks. onFlowableAssembly and onFlowableSubscribe return their input
 * unless assemblyFunction or subscribeFunction is set. Exceptions thrown by hooks come out
 * unchecked. reportError hands errors to errorConsumer or else to the current thread's uncaught
 * handler. The hooks are static fields shared by every test, so tearDown clears them and the
 * handler after each one.
 */
package app.rx.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.subscribers.TestSubscriber;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PluginHooksTest {
    /**
     * Records whatever reaches errorConsumer or the uncaught handler, in arrival order, so the
     * indexes below follow call order.
     */
    private final List<Throwable> reported = new ArrayList<>();

    @After
    public void tearDown() {
        PluginHooks.errorConsumer = null;
        PluginHooks.assemblyFunction = null;
        PluginHooks.subscribeFunction = null;
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    @Test
    public void hooksReplaceTheSourceAndTheSubscriberOnlyWhenSet() {
        Flowable<Integer> source = Flowable.just(1);
        TestSubscriber<Integer> subscriber = new TestSubscriber<>();
        // With no hook set, both calls return the very objects passed in.
        assertSame(source, PluginHooks.onFlowableAssembly(source));
        assertSame(subscriber, PluginHooks.onFlowableSubscribe(source, subscriber));

        Flowable<Integer> other = Flowable.just(2);
        TestSubscriber<Integer> wrapper = new TestSubscriber<>();
        PluginHooks.assemblyFunction = f -> other;
        PluginHooks.subscribeFunction = (f, s) -> wrapper;
        assertSame(other, PluginHooks.onFlowableAssembly(source));
        assertSame(wrapper, PluginHooks.onFlowableSubscribe(source, subscriber));
    }

    @Test
    public void hookFailuresComeBackUnchecked() {
        IllegalStateException runtime = new IllegalStateException();
        PluginHooks.assemblyFunction = f -> { throw runtime; };
        // A RuntimeException from a hook surfaces as the same instance, unwrapped.
        assertSame(runtime, assertThrows(IllegalStateException.class, () -> PluginHooks.onFlowableAssembly(Flowable.just(1))));
        IOException checked = new IOException();
        PluginHooks.subscribeFunction = (f, s) -> { throw checked; };
        // A checked exception from a hook comes back wrapped in a RuntimeException whose cause is
        // the original.
        assertSame(checked, assertThrows(RuntimeException.class,
                () -> PluginHooks.onFlowableSubscribe(Flowable.just(1), new TestSubscriber<>())).getCause());
    }

    @Test
    public void reportErrorWrapsOnlyUnknownErrors() {
        PluginHooks.errorConsumer = reported::add;
        IllegalArgumentException bug = new IllegalArgumentException();
        PluginHooks.reportError(bug);
        IOException io = new IOException();
        PluginHooks.reportError(io);
        PluginHooks.reportError(null);

        // The IllegalArgumentException arrives unchanged, the IOException wrapped in
        // UndeliverableException, and null as a NullPointerException.
        assertSame(bug, reported.get(0));
        assertTrue(reported.get(1) instanceof UndeliverableException);
        assertSame(io, reported.get(1).getCause());
        assertTrue(reported.get(2) instanceof NullPointerException);
    }

    @Test
    public void reportErrorFallsBackToTheUncaughtHandler() {
        // With no errorConsumer set, the error reaches the thread's uncaught handler, which here
        // records it.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> reported.add(e));
        IllegalStateException bug = new IllegalStateException();
        PluginHooks.reportError(bug);
        assertEquals(1, reported.size());
        assertSame(bug, reported.get(0));

        IllegalStateException broken = new IllegalStateException();
        // When errorConsumer itself throws, the handler receives the consumer's exception first
        // and then the original error.
        PluginHooks.errorConsumer = e -> { throw broken; };
        PluginHooks.reportError(bug);
        assertSame(broken, reported.get(1));
        assertSame(bug, reported.get(2));
    }
}
