/*
 * Marker view type for the item list screen; it adds nothing to BaseView.
 */
package app.loan;

import app.login.BaseView;

public interface ItemListView extends BaseView { }
