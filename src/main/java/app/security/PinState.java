/*
 * The three PIN lock states: no PIN set, unlocked, or locked.
 */
package app.security;

public enum PinState {
    NO_PIN,
    PIN_UNLOCKED,
    PIN_LOCKED
}
