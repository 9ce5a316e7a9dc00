package com.mobile.signengine.utilities.preferences;

/** Thrown when the engine's preferences are used before init(context). */
public class EngineNotInitializedException extends IllegalStateException {
}
