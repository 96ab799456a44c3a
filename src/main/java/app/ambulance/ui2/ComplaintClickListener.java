/*
 * Handles taps on list rows for three adapters, choosing the action by kind: 0 opens a complaint's
 * closure screen, 1 opens a message's details screen, and any other value opens a document. Each
 * instance holds the row view or holder, the owning adapter and the position it was created with.
 * onClick reads the item at that position from the adapter's list when the tap happens, so the
 * list must still have an entry there. The second constructor is the document form and fixes kind
 * to 2.
 */
package app.ambulance.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.brisazo.ambulanceapp.modules.complaintAndReplacement.closure.TelriRixActivity;
import com.brisazo.ambulanceapp.modules.tellaRio.CQMessageDetailsActivity;
import com.brisazo.ambulanceapp.modules.document.pdfViewer.PdfViewerActivity;

import app.tellario.TellaRioAdapter;
import app.document.DocumentAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ComplaintClickListener implements View.OnClickListener {
    /**
     * A View for kind 0 and the document kind, a message view holder for kind 1; onClick casts it
     * to match, so pairing it with the wrong kind fails with ClassCastException.
     */
    public final Object view;
    public final RecyclerView.Adapter owner;
    /**
     * Index into the owner's list, fixed when the listener is created and not read again from the
     * holder on click.
     */
    public final int position;
    // Selects which click action this instance performs.
    public final int kind;

    public ComplaintClickListener(Object view, RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.view = view;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                View itemView = (View) this.view;
                ComplaintRequestAdapter complaintRequestAdapter = (ComplaintRequestAdapter) this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(itemView, "$this_apply");
                Intrinsics.checkNotNullParameter(complaintRequestAdapter, "this$0");
                // The whole complaint object goes to the next screen as an extra, taken from the
                // adapter's complaints list.
                Intent intent = new Intent(itemView.getContext(), TelriRixActivity.class);
                intent.putExtra("complaintObject", complaintRequestAdapter.complaints.get(position));
                itemView.getContext().startActivity(intent);
                return;
            }
            case 1: {
                RecyclerView.ViewHolder holder = (TellaRioAdapter.MessageViewHolder) this.view;
                TellaRioAdapter tellaRioAdapter = (TellaRioAdapter) this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(tellaRioAdapter, "this$0");
                Intent intent = new Intent(holder.itemView.getContext(), CQMessageDetailsActivity.class);
                intent.putExtra("cqMessage", tellaRioAdapter.items.get(position));
                holder.itemView.getContext().startActivity(intent);
                return;
            }
            default: {
                DocumentAdapter documentAdapter = (DocumentAdapter) this.owner;
                int position = this.position;
                View itemView = (View) this.view;
                Intrinsics.checkNotNullParameter(documentAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemView, "$this_apply");
                try {
                    String url = documentAdapter.documents.get(position).getUri();
                    // A null URI makes the tap do nothing.
                    if (url != null) {
                        Intent intent;
                        // PDFs open in the in-app viewer, anything else in an external app.
                        if (StringsKt.contains(url, ".pdf", false)) {
                            // The match is case-sensitive and may occur anywhere in the string. A
                            // name ending in .PDF therefore goes to the external viewer, while any
                            // URI containing .pdf opens in-app.
                            intent = new Intent(itemView.getContext(), PdfViewerActivity.class);
                            intent.putExtra("pdf_url", url);
                        } else {
                            intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        }
                        // If no app handles the intent, the ActivityNotFoundException below is
                        // caught and the tap is ignored.
                        itemView.getContext().startActivity(intent);
                    }
                } catch (ActivityNotFoundException activityNotFoundException) {
                    // no app can open the document
                }
                return;
            }
        }
    }

    public ComplaintClickListener(DocumentAdapter owner, int position, View view) {
        this.kind = 2;
        this.owner = owner;
        this.position = position;
        this.view = view;
    }
}
