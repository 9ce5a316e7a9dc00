package app.document;

import com.zenvemex.iycp.presentation.medical_object_as_url.PdfViewerActivity;

public interface PdfViewerComponent {
    void injectPdfViewerActivity(PdfViewerActivity activity);
}
