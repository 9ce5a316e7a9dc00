package app.document;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.radaee.reader.PDFLayoutView;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.io.ByteSink;
import app.model3.ErrorCode;

/**
 * Shows the PDF held by the ByteSink in a pdf view, one image per page. load fills the sink from
 * a file.
 */
public class DocumentPresenter {

    private final ByteSink sink;

    public DocumentPresenter(ByteSink sink) {
        this.sink = sink;
    }

    public void load(String path) throws DataSourceException {
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            sink.close();
            sink.write(bytes);
        } catch (IOException e) {
            throw new DataSourceException(ErrorCode.DATA_NOT_FOUND, e.getMessage());
        }
    }

    public void attachView(PDFLayoutView view) {
        LinearLayout pages = new LinearLayout(view.getContext());
        pages.setOrientation(LinearLayout.VERTICAL);
        File file = null;
        try {
            file = File.createTempFile("document", ".pdf", view.getContext().getCacheDir());
            Files.write(file.toPath(), sink.getBytes());
            try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(view.getContext());
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(bitmap);
                        pages.addView(image);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (file != null) {
                file.delete();
            }
        }
        ScrollView scroll = new ScrollView(view.getContext());
        scroll.addView(pages);
        view.removeAllViews();
        view.addView(scroll);
    }
}
