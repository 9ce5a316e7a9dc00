package di;

import com.zenvemex.iycp.presentation.qis.QisOCRView;

public interface QisViewComponent {
    void inject(QisOCRView activity);
}
