/*
 * Shows a list of DocumentModel rows in a RecyclerView, each with the document name, an upload
 * icon and a view icon. setDocuments swaps in a new list and clears the selection.
 * onBindViewHolder reads selectedPosition so that the one selected row shows a progress bar in
 * place of its button row. Each bind attaches fresh click listeners that receive the adapter and
 * the bound position.
 */
package app.document;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ambulance.ui2.ComplaintClickListener;
import app.maintenance.filling.DispatchClickListener;
import app.model.DocumentModel;
import app.res.IdResources;

import com.brisazo.newmhemsapp.R;

import util.ViewInflater;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")

public final class DocumentAdapter extends RecyclerView.Adapter {
	
	public final Function1<DocumentModel, Unit> onDocumentClick;
	/**
	 * -1 means no row is selected, since bound positions start at 0.
	 */
	public int selectedPosition;
	public List<DocumentModel> documents;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = ViewInflater.inflate(parent, R.layout.document_cell, parent, false,
				"from(parent.context).inf\u2026ment_cell, parent, false)");
		return new DocumentViewHolder(view);
	}

	
	public DocumentAdapter(Function1<? super DocumentModel, Unit> onDocumentClick) {
		this.onDocumentClick =
				(Function1<DocumentModel, Unit>) onDocumentClick;
		// Starts with no row selected and an empty list, so getItemCount returns 0 until
		// setDocuments is called.
		selectedPosition = -1;
		documents = (List<DocumentModel>) new ArrayList();
	}


	@Override
	public int getItemCount() {
		return this.documents.size();
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The progress bar starts hidden and is set again by the selection check below. The view
		// icon is VISIBLE (0) only when getUploadStatus() equals Boolean.TRUE; false or null gives
		// GONE (8).
		View view = ((DocumentViewHolder) holder).itemView;

		((TextView) view.findViewById(
				IdResources.txtDocumentName)).setText(
				((DocumentModel) this.documents.get(position)).getDocumentName());
		((ProgressBar) view.findViewById(IdResources.progressDocument)).setVisibility(8);
		((ImageView) view.findViewById(IdResources.imgViewDocument)).setVisibility(
				Intrinsics.areEqual(((DocumentModel) this.documents.get(position)).getUploadStatus(), Boolean.TRUE) ? 0 : 8);
		// Only the row at selectedPosition shows the progress bar, with its buttons GONE; every
		// other row shows buttons and no progress, which also resets recycled views.
		if (this.selectedPosition == position) {
			((ProgressBar) view.findViewById(IdResources.progressDocument)).setVisibility(0);
			((LinearLayout) view.findViewById(IdResources.layButtons)).setVisibility(8);
		} else {
			((ProgressBar) view.findViewById(IdResources.progressDocument)).setVisibility(8);
			((LinearLayout) view.findViewById(IdResources.layButtons)).setVisibility(0);
		}
		((ImageView) view.findViewById(IdResources.imgUploadDocument)).setOnClickListener(new DispatchClickListener(this, position, 3));
		((ImageView) view.findViewById(IdResources.imgViewDocument)).setOnClickListener(new ComplaintClickListener(this, position, view));
	}

	public final void setDocuments(List<DocumentModel> documents) {
		Intrinsics.checkNotNullParameter(documents, "value");
		// The given list is stored, not copied, so later changes the caller makes to it are seen
		// by getItemCount and onBindViewHolder.
		this.documents = (List<DocumentModel>) documents;
		this.selectedPosition = -1;
		notifyDataSetChanged();
	}

	public final class DocumentViewHolder extends RecyclerView.ViewHolder {
		public DocumentViewHolder(View view) {
			super((View) view);
		}
	}

}
