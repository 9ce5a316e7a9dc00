package app.fragment;

import W9.b_2;

import android.content.Context;

import app.checks.Checks;

import java.util.Set;

/** Reads the flag bound via {@code @DisableFragmentGetContextFix}. */
public abstract class FragmentContextFlags {

  /**
   * Returns the bound flag value, or {@code true} when no value is bound.
   *
   * @param context the context
   * @return the flag value
   */
  public static boolean isContextFixDisabled(Context context) {
    Set<Boolean> flags =
        ((FragmentFlags) b_2.a(context, FragmentFlags.class)).getFlags();
    // At most one value may be bound; a second binding fails here before anything is read.
    Checks.checkState(
        flags.size() <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    // With nothing bound, the fix counts as disabled.
    if (flags.isEmpty()) {
      return true;
    }
    return flags.iterator().next();
  }

  public interface FragmentFlags {
    Set<Boolean> getFlags();
  }
}
