/*
 * Contract for a view that binds itself to an AllergiesActivity.
 */
package app.allergies;

import com.zenvemex.iycp.presentation.allergies.AllergiesActivity;

public interface AllergiesView {
    void bind(AllergiesActivity activity);
}
