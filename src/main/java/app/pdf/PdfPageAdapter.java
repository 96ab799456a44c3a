/*
 * Shows each page of an open PDF as one list cell, so the item count is the renderer's page count.
 * Binding a cell first closes the page opened by the previous bind, because the renderer allows
 * only one open page at a time. It then opens the requested page and renders it into a new ARGB
 * bitmap of the page's own width and height. The bitmap is set on the cell's zoomable image view.
 */
package app.pdf;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.ambulanceapp.business.TouchImageView;
import com.brisazo.newmhemsapp.R;

public final class PdfPageAdapter extends RecyclerView.Adapter {

    public final PdfRenderer renderer;

    /**
     * The one page currently open; it is kept so that the next bind can close it, and it stays
     * open after the last bind.
     */
    public PdfRenderer.Page currentPage;

    public PdfPageAdapter(PdfRenderer renderer) {
        this.renderer = renderer;
    }

    public static final class PdfPageHolder extends RecyclerView.ViewHolder {
        public PdfPageHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return renderer.getPageCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.pdf_page_cell, parent, false
        );
        return new PdfPageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PdfPageHolder viewHolder = (PdfPageHolder) holder;
        if (currentPage != null) {
            currentPage.close();
        }
        // Use `openPage` to open a specific page in PDF.
        currentPage = renderer.openPage(position);

        // Important: the destination bitmap must be ARGB (not RGB).
        Bitmap bitmap = Bitmap.createBitmap(
                currentPage != null ? currentPage.getWidth() : 0,
                currentPage != null ? currentPage.getHeight() : 0,
                Bitmap.Config.ARGB_8888
        );

        // With null clip and transform, the whole page is drawn scaled to fill the bitmap.
        if (currentPage != null) {
            currentPage.render(
                    bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            );
        }
        TouchImageView imageView = viewHolder.itemView.findViewById(R.id.imgPage);
        imageView.setImageBitmap(bitmap);
    }

}
