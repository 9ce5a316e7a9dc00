/*
 * Writes a ModeSwitcher's settings and task runner straight into its package-level fields; both
 * must be set before switchMode is called.
 */
package app.usecase;

import app.repository.SettingsRepository;
import app.util2.TaskExecutor;

public abstract class ModeSwitcherInjector {
  public static void setSettings(ModeSwitcher modeSwitcher, SettingsRepository settings) {
    modeSwitcher.settings = settings;
  }

  public static void setTaskRunner(ModeSwitcher modeSwitcher, TaskExecutor taskRunner) {
    modeSwitcher.taskRunner = taskRunner;
  }
}
