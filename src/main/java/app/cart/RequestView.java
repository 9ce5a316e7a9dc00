/*
 * Display contract for the request screen: the breadcrumb list, a male or female body view,
 * filtered items and sort options.
 */
package app.cart;

import java.util.List;

import app.model3.Side;
import app.model3.Sex;

public interface RequestView {


    void showFilteredList(List items);

    void showFemaleView();

    void showList(List items);

    void showMaleView();

    void showItems(List items);

    void showSortOptions(Sex sex, Side side);
}
