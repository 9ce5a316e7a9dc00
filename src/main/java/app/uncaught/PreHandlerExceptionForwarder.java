/*
 * Forwards a thrown exception to the thread pre-handler that Android API levels 26 and 27 expose
 * through Thread's getUncaughtExceptionPreHandler. findPreHandler reflects on that method once and
 * caches the outcome in _preHandler, which starts as the instance itself to mean "not yet looked
 * up". handleException calls the method statically and passes the exception to any handler it
 * returns.
 */
package app.uncaught;

import base.AbstractExceptionHandler;
import app.events.ResourceProvider;

import android.os.Build;

import errors.ErrorCode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Forwards Exceptions of any type to the pre-default UncaughtExceptionHandler.
 */
public final class PreHandlerExceptionForwarder extends AbstractExceptionHandler implements ErrorCode
{
  /**
   * The method returning the pre-default UncaughtExceptionHandler, or "this" if it was not yet looked up.
   */
  private volatile Object _preHandler = this;

  public PreHandlerExceptionForwarder()
  {
    super(ErrorCode.KEY);
  }

  private Method findPreHandler()
  {
    Object preHandler = _preHandler;

    if (preHandler != this)
    {
      return (Method)preHandler;
    }

    try
    {
      preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", (Class<?>[]) null);

      // The method is called with a null receiver, so a non-public or instance method is treated
      // as absent.
      if (!Modifier.isPublic(((Method)preHandler).getModifiers()) ||
          !Modifier.isStatic(((Method)preHandler).getModifiers()))
      {
        preHandler = null;
      }
    }
    /* No such method found. */
    catch (Throwable ignored) { preHandler = null; }

    // Null is cached too, so a failed lookup is never retried.
    _preHandler = preHandler;

    return (Method)preHandler;
  }

  @Override
  public void handleException(ResourceProvider resourceProvider, Throwable thrown)
      throws IllegalAccessException, InvocationTargetException
  {
    // On any other API level nothing is forwarded.
    if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28)
    {
      final Method preHandler = findPreHandler();
      final Object result = preHandler == null ? null : preHandler.invoke(null, (Object[]) null);
      // A null or non-handler result is skipped.
      Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;

      if (handler != null)
      {
        handler.uncaughtException(Thread.currentThread(), thrown);
      }
    }
  }
}
