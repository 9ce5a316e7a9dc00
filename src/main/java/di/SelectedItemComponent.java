package di;

import com.zenvemex.iycp.presentation.qis.QisOCRSelectedItem;

public interface SelectedItemComponent {
    void inject(QisOCRSelectedItem activity);
}
