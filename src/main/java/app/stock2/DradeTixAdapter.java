/*
 * Lists stock items for dispatch, one cell per AmbulanceStockDetails, showing the name, available
 * and requested quantities and an editable dispatch quantity. Binding attaches a new
 * DispatchQuantityHandler to the quantity field. Each non-empty edit stores the parsed number in
 * that row's item and calls onValidityChanged with whether it fits the available stock. The owner
 * supplies the callback and replaces items.
 */
package app.stock2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AmbulanceStockDetails;
import app.res.IdResources;
import app.ui.DateUtils;
import util.ViewInflater;

import com.brisazo.ambulanceapp.modules.consumable.ConsumableEditText;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;




public final class DradeTixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Receives true when the quantity typed in a row is at most that row's available stock. Each
	 * row reports separately, so the last call reflects only the last edited row.
	 */
	public final Function1<Boolean, Unit> onValidityChanged;
	public List<AmbulanceStockDetails> items;

	public final class StockViewHolder extends RecyclerView.ViewHolder {
		public StockViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Stores the typed dispatch quantity and reports whether it stays within the
	 * available stock.
	 */
	public final class DispatchQuantityHandler extends Lambda implements Function1 {
		/**
		 * Captures the item, cell and adapter from the bind that created the handler, and a
		 * recycled cell gets a new handler at its next bind.
		 */
		public final AmbulanceStockDetails stock;
		public final View itemView;
		public final DradeTixAdapter adapter;

		@Override
		public Object invoke(Object value) {
			String text = (String) value;
			// Empty text is skipped, so clearing the field keeps the last stored quantity and
			// sends no callback. Text that is not an integer makes Integer.parseInt throw
			// NumberFormatException.
			if (text.length() > 0) {
				AmbulanceStockDetails stock = this.stock;
				int eTxtDispatchQuantity = IdResources.eTxtDispatchQuantity;
				ConsumableEditText quantityField = (ConsumableEditText) this.itemView.findViewById(eTxtDispatchQuantity);
				// The quantity comes from the field's current text, not from the value argument.
				stock.setDispatchedQuantity(Integer.parseInt(String.valueOf(quantityField.getText())));
				Function1<Boolean, Unit> callback = this.adapter.onValidityChanged;
				Integer availableStock = this.stock.getAvailableStock();
				int available;
				// A missing available stock counts as 0, so any positive quantity is then invalid.
				if (availableStock != null) {
					available = availableStock.intValue();
				} else {
					available = 0;
				}

				quantityField = (ConsumableEditText) this.itemView.findViewById(eTxtDispatchQuantity);
				int dispatched = Integer.parseInt(String.valueOf(quantityField.getText()));
				boolean valid;
				// Equal counts pass: with 5 available, typing 5 gives true and typing 6 gives
				// false.
				if (available < dispatched) {
					valid = false;
				} else {
					valid = true;
				}

				callback.invoke(valid);
			}

			return Unit.INSTANCE;
		}

		public DispatchQuantityHandler(AmbulanceStockDetails stock, View itemView, DradeTixAdapter adapter) {
			super(1);
			this.stock = stock;
			this.itemView = itemView;
			this.adapter = adapter;
		}
	}

	public DradeTixAdapter(Function1<Boolean, Unit> onValidityChanged) {
		this.onValidityChanged = onValidityChanged;
		this.items = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Only holders made by onCreateViewHolder are filled, and any other holder is left as it
		// is.
		if (holder instanceof DradeTixAdapter.StockViewHolder) {
			View itemView = holder.itemView;
			AmbulanceStockDetails stock = this.items.get(position);
			((TextView) itemView.findViewById(IdResources.txtStockRequestFor)).setText(stock.getName());
			TextView textView = (TextView) itemView.findViewById(IdResources.txtAvailableQuantity);
			// String.valueOf on a null Integer shows the text "null".
			String text = String.valueOf(stock.getAvailableStock());
			textView.setText(text);
			textView = (TextView) itemView.findViewById(IdResources.txtRequiredQuantity);
			text = String.valueOf(stock.getRequestedQuantity());
			textView.setText(text);
			// The dispatched quantity is written before the new handler is attached, so that
			// handler does not see the text set during binding.
			int eTxtDispatchQuantity = IdResources.eTxtDispatchQuantity;
			text = String.valueOf(stock.getDispatchedQuantity());
			((ConsumableEditText) itemView.findViewById(eTxtDispatchQuantity)).removeWatcher();
			((ConsumableEditText) itemView.findViewById(eTxtDispatchQuantity)).setText(text);
			ConsumableEditText quantityField = (ConsumableEditText) itemView.findViewById(eTxtDispatchQuantity);
			DateUtils.addTextListener(quantityField, new DradeTixAdapter.DispatchQuantityHandler(stock, itemView, this));
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new DradeTixAdapter.StockViewHolder(ViewInflater.inflate(parent, R.layout.stock_dispatch_cell, parent, false,
				"from(parent.context).inf\u2026      false\n            )"));
	}
}
