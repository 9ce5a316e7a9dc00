package app.filter;

import java.util.List;

import app.login.BaseView;
import app.model3.SearchField;
import app.model3.ServiceCategory;

public interface SeparateFilterScreen extends BaseView {
    void showPatients(SearchField filterType, List bookings);

    void showError(ServiceCategory role);

    void updatePatients(List patients);

    void showElements(List elements, SearchField filterType);

    void showLoading();

    void hideLoading();

    void showProgress();

    void hideProgress();
}
