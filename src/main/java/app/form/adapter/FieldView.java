/*
 * Contract for each form field view: createView inflates and binds a layout, and bind and refresh
 * redraw it. addChild, addChildWithValue and onBundle link parent and child fields, and
 * selectOption applies a chosen value.
 */
package app.form.adapter;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import app.model3.CatalogProvider;
import app.model3.Question;

public interface FieldView {
    void bind(Question question, boolean visible, int index);

    void onIndexChanged(int index);

    void onUriChanged(String text, Uri uri);

    Question getField();

    void onTextChanged2(String text);

    ViewGroup createView(Question question, ViewGroup viewGroup, boolean visible, int index);

    void addChild(FieldView fieldView);

    boolean addChildWithValue(String id, FieldView fieldView);

    void onBundle(Bundle bundle);

    void refresh();

    void selectOption(CatalogProvider catalogProvider);
}
