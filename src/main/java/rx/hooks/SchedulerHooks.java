/*
 * Lets optional global hooks intercept scheduler creation. createScheduler calls the Callable
 * directly or passes it to callableHook, and decorateScheduler passes a scheduler through
 * schedulerHook when one is set. Both reject a null argument and a null scheduler from the
 * Callable with NullPointerException. Each hook field is volatile and read once into a local, so a
 * call uses one hook from start to end.
 */
package rx.hooks;

import java.util.concurrent.Callable;

import reactive.errors.ExceptionHelper;

import reactive.functions.MedicalDischargeInjector;

import reactive.scheduler.ResponseDecoder;

public abstract class SchedulerHooks {

    private static volatile MedicalDischargeInjector callableHook;
    private static volatile MedicalDischargeInjector schedulerHook;

    static Object applyHook(MedicalDischargeInjector hook, Object value) {

        try {
            return hook.apply(value);
        } catch (Throwable error) {
            // Any Throwable from the hook, checked or not, leaves through ExceptionHelper.wrap.
            throw ExceptionHelper.wrap(error);
        }
    }

    static ResponseDecoder applyCallableHook(MedicalDischargeInjector hook, Callable callable) {
        ResponseDecoder scheduler = (ResponseDecoder) applyHook(hook, callable);
        if (scheduler == null)
        {
            throw new NullPointerException("Scheduler Callable returned null");
        } else
        {
            return scheduler;
        }
    }

    static ResponseDecoder callDefaultScheduler(Callable callable) {

        try {
            ResponseDecoder scheduler = (ResponseDecoder) callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable error) {
            // This catch also takes the NullPointerException thrown just above, so it too passes
            // through wrap.
            throw ExceptionHelper.wrap(error);
        }
    }

    public static ResponseDecoder createScheduler( Callable callable) {
        if (callable == null)
        {
            throw new NullPointerException("scheduler == null");
        }
        MedicalDischargeInjector hook = callableHook;
        if (hook == null) {
            return callDefaultScheduler(callable);
        } else {
            return applyCallableHook(hook, callable);
        }
    }

    public static ResponseDecoder decorateScheduler( ResponseDecoder scheduler) {
        if (scheduler == null)
        {
            throw new NullPointerException("scheduler == null");
        }
        MedicalDischargeInjector hook = schedulerHook;
        if (hook == null) {
            return scheduler;
        } else {
            // A decorating hook's result is returned without a null check.
            return (ResponseDecoder) applyHook(hook, scheduler);
        }
    }
}
