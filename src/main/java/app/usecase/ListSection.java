/*
 * Lists the list sections, each tied to a string resource id for its title; every section except
 * SELECTED counts as selectable.
 */
package app.usecase;

public enum ListSection {
  FAVOURITES(R.string.title_favorites),
  TEMPLATES(R.string.templates),
  ALL(R.string.all),
  SELECTED(R.string.selected);

  private final int titleResId;

  ListSection(int titleResId) {
    this.titleResId = titleResId;
  }

  public int getTitleRes() {
    return titleResId;
  }

  public boolean isSelectable() {
    return !equals(SELECTED);
  }
}
