/*
 * Keeps three global hook slots and the static methods that apply them: an assembly hook that may
 * replace each Flowable, a subscribe hook that may replace the Subscriber for a source, and an
 * error consumer for errors that have nowhere else to go. Each apply method reads its volatile
 * slot once into a local. When the slot is null it returns its input unchanged; otherwise it runs
 * the hook through callFunction or callBiFunction, so checked throwables surface as unchecked
 * ones. reportError first sorts the error with isBugError and wraps the rest, then falls back to
 * printing and to the current thread's uncaught handler.
 */
package app.rx.plugins;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/**
 * 可设置的跟踪和覆写组装与订阅的钩子方法，以及未处理错误的处理入口。
 */
public final class PluginHooks {

    /**
     * Null means no handler is set, and reportError then prints the error and passes it to the
     * thread's uncaught handler.
     */
    public static volatile Consumer<? super Throwable> errorConsumer;

    public static volatile Function<? super Flowable, ? extends Flowable> assemblyFunction;

    public static volatile BiFunction<? super Flowable, ? super Subscriber, ? extends Subscriber> subscribeFunction;

    /**
     * Runs the hook and lets ExceptionHelper.wrapOrThrow rethrow an Error as it is or turn a
     * checked throwable into a RuntimeException, so callers need no throws clause.
     */
    public static <T, U, R> R callBiFunction(BiFunction<T, U, R> f, T t, U u) {
        try {
            return f.apply(t, u);
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static <T, R> R callFunction(Function<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * 判断给定的Throwable是否属于已知的错误类型，这类错误不会再被包装成UndeliverableException
     *
     * @param t 要检查的Throwable
     * @return true表示属于这些类型，false表示不属于
     */
    public static boolean isBugError(Throwable t) {
        if (t instanceof io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException) {
            return true;
        }
        if (t instanceof io.reactivex.rxjava3.exceptions.MissingBackpressureException) {
            return true;
        }
        if (t instanceof IllegalStateException) {
            return true;
        }
        if (t instanceof NullPointerException) {
            return true;
        }
        if (t instanceof IllegalArgumentException) {
            return true;
        }
        if (t instanceof io.reactivex.rxjava3.exceptions.CompositeException) {
            return true;
        }
        return false;
    }

    /**
     * 如果设置好，钩住被各个操作符装配好的被观察源对象，并且返回另一种被观察源对象。
     * <p>Note: 委托函数必须总是返回一个Flowable对象，否则你将在运行时遇上一个ClassCastException异常。
     *
     * @param <T>    源对象的值类型
     * @param source 原始的被观察源对象
     * @return 返回原始的被观察源对象，或者另一个Flowable对象
     */
    public static <T> Flowable<T> onFlowableAssembly(Flowable<T> source) {
        // The field is read once so that the null check and the call see the same hook even if
        // another thread swaps the field in between.
        Function<? super Flowable, ? extends Flowable> f = assemblyFunction;
        if (f != null) {
            return (Flowable<T>) callFunction(f, source);
        }
        return source;
    }

    /**
     * 把未处理的错误交给错误处理器；没有设置或处理器自身出错时，打印并转给当前线程的未捕获异常处理器。
     */
    public static void reportError(Throwable e) {
        Consumer<? super Throwable> error = errorConsumer;
        // A null error is replaced by a NullPointerException. For example, an IOException becomes
        // UndeliverableException(IOException), while an IllegalStateException passes through
        // unwrapped.
        if (e == null) {
            e = ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        } else if (!isBugError(e)) {
            e = new io.reactivex.rxjava3.exceptions.UndeliverableException(e);
        }
        if (error != null) {
            try {
                error.accept(e);
                return;
            } catch (Throwable ex) {
                ex.printStackTrace();
                forwardToUncaughtHandler(ex);
            }
        }
        e.printStackTrace();
        forwardToUncaughtHandler(e);
    }

    /**
     * 如果设置好，钩住被各个操作符装配好的被观察源对象和订阅者，并且返回另一个订阅者以供订阅。
     * <p>Note: 委托函数必须总是返回一个Subscriber对象，否则你将在运行时遇上一个ClassCastException异常。
     *
     * @param <T>    源对象的值类型
     * @param source 被观察源对象
     * @param actual 原始的订阅者
     * @return 原始的订阅者，或者另一个订阅者
     */
    public static <T> Subscriber<? super T> onFlowableSubscribe(Flowable<T> source, Subscriber<? super T> actual) {
        BiFunction<? super Flowable, ? super Subscriber, ? extends Subscriber> f = subscribeFunction;
        if (f != null) {
            return (Subscriber) callBiFunction(f, source, actual);
        }
        return actual;
    }

    public static void forwardToUncaughtHandler(Throwable ex) {
        Thread t = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = t.getUncaughtExceptionHandler();
        handler.uncaughtException(t, ex);
    }
}
