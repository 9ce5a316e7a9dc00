/*
 * Creates a ModeSwitcher with no dependencies set; ModeSwitcherInjector supplies them afterwards.
 */
package app.usecase;

import dagger.internal.Factory;

public abstract class ModeSwitcherFactory implements Factory {
  public static ModeSwitcher create() {
    return new ModeSwitcher();
  }
}
