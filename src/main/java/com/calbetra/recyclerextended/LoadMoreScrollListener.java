/*
 * Asks the adapter's PaginationListener for the next page when the last fully visible row of a
 * RecyclerView nears the end of the adapter's real items. It first marks the adapter as loading
 * with state 1, then calls the listener and rebinds the footer row so its progress bar shows.
 */
package com.calbetra.recyclerextended;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewids.PaginationListener;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
   public final RecyclerViewExtended.StateAdapter adapter;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast assumes a LinearLayoutManager, and any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
        RecyclerViewExtended.StateAdapter stateAdapter = this.adapter;
        // Fires once the last visible item reaches itemCount - threshold or beyond. loading stays true until setLoaded, so
        // later scroll events don't request the same page again.
        if (!stateAdapter.loading && lastVisibleItem >= stateAdapter.itemCount - stateAdapter.threshold && stateAdapter.hasMore) {
            stateAdapter.loading = true;
            // State 1 is the value bindStateView turns into a visible progress bar in the footer.
            stateAdapter.state = 1;
            PaginationListener loadMoreListener = stateAdapter.loadMoreListener;
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
            this.adapter.notifyStateChanged();
        }

    }

    public LoadMoreScrollListener(RecyclerViewExtended.StateAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
