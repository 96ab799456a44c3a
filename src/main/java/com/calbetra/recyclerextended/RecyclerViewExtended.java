/*
 * Extends RecyclerView with error, empty and loading overlays that are built in code inside a
 * parent RelativeLayout and switched by flags, plus a base adapter that appends a footer row for
 * pagination state. Every visibility change runs through updateErrorView, updateLoadingView and
 * refreshVisibility, which read the showError and showLoading flags, the adapter's item count and
 * the visibility field holding what callers asked for. setupHandlers reads the text, colour and
 * drawable fields at call time, so readAttributes or the setters must run before it. StateAdapter
 * reports one extra row when it has items. LoadMoreScrollListener and the delayed check in
 * setLoaded switch it to loading and call the PaginationListener, and bindStateView shows the
 * footer widget that matches state.
 */
package com.calbetra.recyclerextended;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewids.PaginationListener;
import com.brisazo.newmhemsapp.R;
import app.viewids.ViewIds;

public final class RecyclerViewExtended extends RecyclerView {
    public static final int FIRST_PAGE_INDEX = 0;

    /**
     * Overlay views shown in place of the list. setupHandlers replaces all three with generated
     * layouts, while the set...View methods only swap the reference and leave any earlier view in
     * its parent.
     */
    public View emptyView;
    public View errorView;
    public View loadingView;


    /**
     * Texts read by setupHandlers when it builds the overlays. readAttributes turns missing XML
     * attributes into empty strings, never null.
     */
    public String emptyTitle = "";
    public String emptyDesc = "";
    public String emptyButtonText = "";

    public String loadingText = "";

    public String errorTitle="";
    public String errorDesc="";

    public Drawable emptyImage;
    public Drawable emptyButtonBackground;
    public int emptyButtonTextColor = Color.WHITE;
    public int titleTextColor = Color.BLACK;
    public int descTextColor = Color.BLACK;
    public boolean showError;
    public boolean showLoading;

    // workaround for controlling visibility as when we call super.setVisibility()
        // it will be reset to VISIBLE
    public int visibility;

    /**
     * Bottom margin, in pixels, given to each generated overlay; the loading overlay also
     * subtracts it from its bottom padding.
     */
    public int layoutOffset = 0;
    /**
     * Checked only inside setupHandlers, so changing it afterwards has no effect until the
     * overlays are rebuilt.
     */
    public Boolean showEmptyButton = false;
    public Context context;

    /**
     * setAdapter registers this on the current adapter. Only onChanged is overridden, so
     * visibility is recomputed after whole-set notifications such as the notifyDataSetChanged in
     * StateAdapter.setItemCount, and not after item-range notifications.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public final void onChanged() {
            refreshVisibility();
        }
    };

    /**
     * Chooses between the list and the empty view. The empty view shows only when the adapter
     * reports zero items, no error or loading overlay is active and the requested visibility is
     * VISIBLE. The list follows the same overlay rules but shows only when items exist. Nothing
     * happens until both an empty view and an adapter are set, so the list's own visibility is
     * left alone before setupHandlers or setEmptyView.
     */
    public final void refreshVisibility() {
        if (emptyView != null && getAdapter()!= null) {
            boolean emptyViewVisible = false;
            if(getAdapter().getItemCount() == 0) {
                emptyViewVisible = true;
            }
            boolean hasItems = !emptyViewVisible;
            // An error or loading flag suppresses the empty view only when the matching overlay
            // exists; with errorView null, showError is ignored here.
            emptyViewVisible = emptyViewVisible && (errorView == null || !showError);
            emptyViewVisible = emptyViewVisible && (loadingView == null || !showLoading);
            // Example: zero items, showLoading true with a loading view present, and visibility
            // VISIBLE give empty view GONE and list GONE, leaving only the loading overlay.
            emptyView.setVisibility(emptyViewVisible && visibility == VISIBLE ? VISIBLE : GONE);
            boolean recyclerViewVisible = hasItems && (errorView == null || !showError);
            recyclerViewVisible = recyclerViewVisible && (loadingView == null || !showLoading);
            // Calls the superclass directly so the overridden setVisibility neither overwrites the
            // stored visibility field nor recurses back into this method.
            super.setVisibility(recyclerViewVisible && visibility == VISIBLE ? VISIBLE : GONE);
        }
    }

    /**
     * Shows the error overlay only while showError is set and the requested visibility is VISIBLE;
     * updateLoadingView applies the same rule to the loading overlay.
     */
    public final void updateErrorView() {
        if (errorView != null) {
            errorView.setVisibility(errorView != null && showError && visibility == VISIBLE ? VISIBLE : GONE);
        }
    }

    public final void updateLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(loadingView != null && showLoading && visibility == VISIBLE ? VISIBLE : GONE);
        }
    }

    /**
     * Moves the data observer from the old adapter to the new one, so only the attached adapter's
     * changes drive visibility. It then clears both overlay flags and recomputes every view.
     * Passing null detaches the observer, and refreshVisibility then does nothing.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter newAdapter) {
        RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(this.dataObserver);
        }
        super.setAdapter(newAdapter);
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(this.dataObserver);
        }
        this.showLoading = false;
        this.showError = false;
        updateErrorView();
        updateLoadingView();
        refreshVisibility();
    }



    /**
     * Uses the current parent as the overlay container. The parent must be a RelativeLayout, or
     * the cast throws ClassCastException. With no parent yet, adding the overlays throws
     * NullPointerException.
     */
    public void setupHandlers(View.OnClickListener buttonListener) {
        setupHandlers(buttonListener,(RelativeLayout) getParent());
    }
    public void setupHandlers() {
        setupHandlers(null);
    }

    public RelativeLayout container;
    /**
     * Builds the error, empty and loading overlays in that order. Each is a full-size vertical
     * LinearLayout added to container and starting GONE. Texts, colours, drawables, layoutOffset
     * and showEmptyButton are read now, so setters such as setErrorText must run first. Calling
     * this again rebuilds all three from the current values.
     */
    public void setupHandlers(View.OnClickListener buttonListener, RelativeLayout container) {

        this.container = container;

        // Removes the previous overlay of this kind from the given container, so repeated calls
        // don't stack duplicates.
        if(errorView!=null)
            container.removeView(errorView);
        final Resources R = getResources();
        final float scale = R.getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        ViewGroup.LayoutParams params_l = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ((LinearLayout.LayoutParams) params_l).bottomMargin = layoutOffset;
        layout.setLayoutParams(params_l);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        // Ten density-independent pixels: at density 2.0 this is (int)(10 * 2.0) = 20px, used for
        // the padding and the title margins.
        int padding = (int) (10 * scale);

        layout.setPadding(padding, padding, padding, padding);


        TextView title = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        params.bottomMargin = padding;
        title.setLayoutParams(params);
        title.setMaxLines(2);
        // COMPLEX_UNIT_DIP scales with screen density only and, unlike sp, ignores the user's
        // font-size setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextColor(titleTextColor);
        title.setText(errorTitle);
        layout.addView(title);


        TextView description = new TextView(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.bottomMargin = padding;
        description.setLayoutParams(params1);
        description.setMaxLines(2);
        description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        description.setTypeface(description.getTypeface(), Typeface.NORMAL);
        description.setGravity(Gravity.CENTER_HORIZONTAL);
        description.setTextColor(descTextColor);
        description.setText(errorDesc);
        layout.addView(description);

        layout.setVisibility(View.GONE);


        this.container.addView(layout);
        errorView = layout;


        if(emptyView!=null)
            container.removeView(emptyView);
        final Resources R2 = getResources();
        final float scale2 = R2.getDisplayMetrics().density;
        LinearLayout layout2 = new LinearLayout(context);
        LinearLayout.LayoutParams params_l2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ((LinearLayout.LayoutParams) params_l2).bottomMargin = layoutOffset;
        layout2.setLayoutParams(params_l2);
        layout2.setOrientation(LinearLayout.VERTICAL);

        int padding2 = (int) (10 * scale2);

        layout2.setGravity(Gravity.CENTER);
        layout2.setPadding(padding2, padding2, padding2, padding2);


        ImageView emptyImg = new ImageView(context);
        // A fixed 100dp square. FIT_XY stretches the drawable to fill it whatever its aspect
        // ratio.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams((int) (100 * scale2), (int) (100 * scale2));
        params3.gravity = Gravity.CENTER_HORIZONTAL;
        emptyImg.setLayoutParams(params3);
        emptyImg.setScaleType(ImageView.ScaleType.FIT_XY);
        emptyImg.setAdjustViewBounds(true);
        emptyImg.setImageDrawable(emptyImage);
        layout2.addView(emptyImg);

        TextView title2 = new TextView(context);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int multiply = 2;
        params5.topMargin = (int) (20 * scale2);
        params5.bottomMargin = padding2;
        title2.setLayoutParams(params5);
        title2.setMaxLines(multiply);
        title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        title2.setTypeface(title2.getTypeface(), Typeface.BOLD);
        title2.setGravity(Gravity.CENTER_HORIZONTAL);
        title2.setTextColor(titleTextColor);
        title2.setText(this.emptyTitle);
        layout2.addView(title2);


        TextView description2 = new TextView(context);
        LinearLayout.LayoutParams params21 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Reuses the title's 20dp top margin as the gap below the description.
        params21.bottomMargin = params5.topMargin;
        description2.setLayoutParams(params21);
        description2.setMaxLines(multiply);
        description2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        description2.setTypeface(description2.getTypeface(), Typeface.NORMAL);
        description2.setGravity(Gravity.CENTER_HORIZONTAL);
        description2.setTextColor(descTextColor);
        description2.setText(this.emptyDesc);
        layout2.addView(description2);

        // The button exists only if showEmptyButton is true at this moment, and it gets a click
        // listener only when one was passed.
        if (showEmptyButton) {
            Button btn = new Button(context);
            LinearLayout.LayoutParams paramsBtn = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsBtn.gravity = Gravity.CENTER_HORIZONTAL;
            btn.setLayoutParams(paramsBtn);
            int pads = (int) (25 * scale2);
            btn.setPadding(pads,0,pads,0);
            btn.setBackground(emptyButtonBackground);
            btn.setTextColor(emptyButtonTextColor);
            btn.setText(this.emptyButtonText);
            btn.setAllCaps(false);
            if (buttonListener != null)
                btn.setOnClickListener(buttonListener);
            layout2.addView(btn);
        }
        layout2.setVisibility(View.GONE);


        this.container.addView(layout2);
        emptyView = layout2;


        if(loadingView!=null)
            container.removeView(loadingView);
        final Resources R3 = getResources();
        final float scale3 = R3.getDisplayMetrics().density;
        LinearLayout layout3 = new LinearLayout(context);
        LinearLayout.LayoutParams params_l3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ((LinearLayout.LayoutParams) params_l3).bottomMargin = layoutOffset;
        layout3.setOrientation(LinearLayout.VERTICAL);
        layout3.setLayoutParams(params_l3);
        layout3.setGravity(Gravity.CENTER);
        int padding3 = (int) (10 * scale3);
        // The bottom padding is reduced by layoutOffset on top of the margin; at density 2.0 with
        // layoutOffset 8px it is 20 - 8 = 12px.
        layout3.setPadding(padding3, padding3, padding3, padding3 - layoutOffset);

        View progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(lp);
        layout3.addView(progressBar);

        TextView tv_loading = new TextView(context);
        LinearLayout.LayoutParams llp =  new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This 10 is raw pixels, not scaled by density like the other spacing here.
        llp.setMargins(0, 10, 0, 0);
        tv_loading.setLayoutParams(llp);
        tv_loading.setText(loadingText);
        tv_loading.setTextColor(descTextColor);
        tv_loading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        layout3.addView(tv_loading);

        layout3.setVisibility(View.GONE);

        this.container.addView(layout3);
        loadingView = layout3;
    }

    /**
     * Stores the context used to build the overlays and records the starting visibility, because
     * after this only setVisibility updates that field.
     */
    public RecyclerViewExtended(Context context) {
        super(context);
        this.context = context;
        this.visibility = getVisibility();
    }

    public RecyclerViewExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.visibility = getVisibility();
        readAttributes(attrs);
    }

    public RecyclerViewExtended(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.visibility = getVisibility();
        readAttributes(attrs);
    }

    /**
     * Reads the XML attributes
     */
    public final void readAttributes(AttributeSet attrs) {
        // Uses the context field, so that field must be assigned before this runs, as each
        // constructor does.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewExtended, 0, 0);
        try {
            // Each string falls back to an empty string when the attribute is absent, so later
            // setText calls never receive null.
            emptyTitle = typedArray.getString(R.styleable.RecyclerViewExtended_bm_emptyTitleText) == null ? "" : typedArray.getString(R.styleable.RecyclerViewExtended_bm_emptyTitleText);
            emptyDesc = typedArray.getString(R.styleable.RecyclerViewExtended_bm_emptyDescText) == null ? "" : typedArray.getString(R.styleable.RecyclerViewExtended_bm_emptyDescText);
            emptyButtonText = typedArray.getString(R.styleable.RecyclerViewExtended_bm_emptyButtonText) == null ? "" : typedArray.getString(R.styleable.RecyclerViewExtended_bm_emptyButtonText);
            loadingText = typedArray.getString(R.styleable.RecyclerViewExtended_bm_loadingText) == null ? "" : typedArray.getString(R.styleable.RecyclerViewExtended_bm_loadingText);
            errorTitle = typedArray.getString(R.styleable.RecyclerViewExtended_bm_errorTitleText) == null ? "" : typedArray.getString(R.styleable.RecyclerViewExtended_bm_errorTitleText);
            errorDesc = typedArray.getString(R.styleable.RecyclerViewExtended_bm_errorDescText) == null ? "" : typedArray.getString(R.styleable.RecyclerViewExtended_bm_errorDescText);

            emptyButtonTextColor = typedArray.getColor(R.styleable.RecyclerViewExtended_bm_emptyButtonTextColor,
                    Color.WHITE);
            typedArray.getColor(R.styleable.RecyclerViewExtended_bm_loadingProgressBarColor,
                    Color.BLUE);
            titleTextColor = typedArray.getColor(R.styleable.RecyclerViewExtended_bm_titleTextColor,
                    Color.BLACK);
            descTextColor = typedArray.getColor(R.styleable.RecyclerViewExtended_bm_descTextColor,
                    Color.BLACK);
            showEmptyButton = typedArray.getBoolean(R.styleable.RecyclerViewExtended_bm_showEmptyButton, false);
            emptyImage = typedArray.getDrawable(R.styleable.RecyclerViewExtended_bm_emptyImageDrawable);
            emptyButtonBackground = typedArray.getDrawable(R.styleable.RecyclerViewExtended_bm_emptyButtonBackgroundDrawable);
            // Converted to whole pixels from whatever dimension unit the XML uses; 0 when the
            // attribute is absent.
            layoutOffset = typedArray.getDimensionPixelSize(R.styleable.RecyclerViewExtended_bm_layoutOffset,(int) 0);

        } finally {
            // release resources
            typedArray.recycle();
        }
    }

    /**
     * Clears only the loading flag and recomputes; showError is left as it was.
     */
    public final void hideLoading() {
        this.showLoading = false;
        updateLoadingView();
        refreshVisibility();
    }

    /**
     * Error and loading exclude each other, so setting one clears the other. The list and empty
     * view are recomputed between the two overlay updates, so afterwards only the error overlay
     * shows, provided it exists and visibility is VISIBLE.
     */
    public final void showError() {
        this.showError = true;
        this.showLoading = false;
        updateErrorView();
        refreshVisibility();
        updateLoadingView();
    }

    /**
     * The mirror of showError: turns the loading overlay on and the error overlay off, and hides
     * the list and empty view while a loading view exists.
     */
    public final void showLoading() {
        this.showLoading = true;
        this.showError = false;
        updateLoadingView();
        refreshVisibility();
        updateErrorView();
    }

    /**
     * Only stores the values; they appear once setupHandlers rebuilds the empty overlay.
     */
    public void setEmptyLayoutData(String title, String description, Drawable imageDrawable) {
        this.emptyTitle = title;
        this.emptyDesc = description;
        this.emptyImage = imageDrawable;
    }

    /**
     * Swaps the reference without removing the previous empty view from its parent, then
     * recomputes visibility for the new one.
     */
    public void setEmptyView(View v) {
        emptyView = v;
        refreshVisibility();
    }
    public void setErrorText(String title, String description) {
        this.errorTitle = title;
        this.errorDesc = description;
    }
    /**
     * Takes effect at once: the new view is shown or hidden from showError, and the list and empty
     * view are recomputed.
     */
    public void setErrorView(View v) {
        errorView = v;
        updateErrorView();
        refreshVisibility();
        updateLoadingView();
    }

    public void setLoadingView(View v) {
        loadingView = v;
        updateErrorView();
        refreshVisibility();
        updateLoadingView();
    }

    public void setShowEmptyButton(Boolean show) {
        showEmptyButton = show;
    }

    /**
     * Stores the requested value so the overlays follow it, but refreshVisibility may hide the
     * list again: setVisibility(VISIBLE) with zero items leaves the list GONE and shows the empty
     * view.
     */
    @Override
    public void setVisibility(int visibilityReceived) {
        super.setVisibility(visibilityReceived);
        visibility = visibilityReceived;
        updateErrorView();
        refreshVisibility();
        updateLoadingView();
    }



    /**
     * Base adapter that appends one footer row after the real items to show loading, no-data or
     * error state. itemCount is the number of real items, not the adapter's row count. The footer
     * only updates after a holder has been passed to bindStateView.
     */
    public static abstract class StateAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {
        /**
         * True from the moment a page is requested until setLoaded. It blocks duplicate requests
         * from both the scroll listener and the delayed check.
         */
        public boolean loading = false;
        /**
         * Cleared by showError and showNoData, which stops both load triggers; showProgress sets
         * it again.
         */
        public boolean hasMore;
        /**
         * Footer mode used by bindStateView: 0 shows nothing, 1 the progress bar, 2 the no-data
         * text, 3 the error layout.
         */
        public int state = 0;
        public int itemCount;
        /**
         * How many items before the end the scroll listener starts loading; 1 by default.
         */
        public int threshold;
        public PaginationListener loadMoreListener;
        /**
         * The last holder given to bindStateView. It stays null until then, so notifyStateChanged
         * does nothing before the footer has been bound.
         */
        public RecyclerView.ViewHolder viewHolder;

        public RecyclerView recyclerView;
        public View.OnClickListener buttonListener;
        public Drawable buttonBackground;
        public String errorText = "";
        public String noDataText = "";

        /**
         * Footer holder that looks up its widgets by the ids in ViewIds. A missing id leaves its
         * field null, and bindStateView then throws NullPointerException.
         */
        public static final class StateViewHolder extends RecyclerView.ViewHolder {


            public StateViewHolder(View itemView) {
                super(itemView);
                progressBar = itemView.findViewById(ViewIds.progressBar1);
                noDataText = itemView.findViewById(ViewIds.txtPendingNoData);
                errorText = itemView.findViewById(ViewIds.txtError);
                retryButton = itemView.findViewById(ViewIds.btnError);
                errorLayout = itemView.findViewById(ViewIds.lytError);
            }

            public ProgressBar progressBar;
            public TextView noDataText;
            public TextView errorText;
            public Button retryButton;
            public RelativeLayout errorLayout;
        }

        /**
         * Sets threshold to 1 and hasMore to true, then adds a LoadMoreScrollListener to the given
         * RecyclerView, so each adapter constructed adds another listener to it. The RecyclerView
         * must use a LinearLayoutManager for that listener's cast.
         */
        public StateAdapter(RecyclerView recyclerView, int itemCount, PaginationListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
            this.threshold = 1;
            this.itemCount = itemCount;
            this.hasMore = true;
            this.recyclerView = recyclerView;
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        }

        /**
         * Positions past the last real item get type 1, the footer. With itemCount 10, positions 0
         * to 9 are type 0 and position 10 is type 1.
         */
        @Override
        public final int getItemViewType(int position) {
            return position > this.itemCount - 1 ? 1 : 0;
        }

        /**
         * Adds the footer row only when there are real items. itemCount 10 gives 11 rows and
         * itemCount 0 gives 0, so an empty adapter lets RecyclerViewExtended show its empty view.
         */
        @Override
        public final int getItemCount() {
            return itemCount > 0 ? itemCount + 1 : 0;
        }


        public final void setItemCount(int size) {
            itemCount = size;
            notifyDataSetChanged();
        }

        /**
         * Rebinds the stored footer holder directly rather than through an adapter notification.
         */
        public final void notifyStateChanged() {
            if(viewHolder!=null)
            bindStateView(viewHolder);
        }

        /**
         * Shows the spinner and re-enables loading after showError or showNoData. It does not set
         * loading, so the scroll listener may still request a page.
         */
        public final void showProgress() {
            state = 1;
            hasMore = true;
            notifyStateChanged();
        }

        /**
         * Ends the current load by clearing loading and state, then schedules one end-of-list
         * check 500ms later. new Handler() binds to the calling thread's Looper, so this must be
         * called on a thread that has one, such as the UI thread.
         */
        public final void setLoaded() {
            loading = false;
            state = 0;
            notifyStateChanged();

            // After a delay, check whether the user is still at the bottom
            //   and, if so, trigger another page load.
            int tvt = 500;
            (new Handler()).postDelayed(new Runnable() {
                public final void run() {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Unlike the scroll listener, this uses equality, not >=. With itemCount 20
                    // and threshold 1 it loads again only when the last fully visible position is
                    // 20 (the footer) or 19. itemCount is read when the runnable runs, so a
                    // setItemCount made before then is what counts.
                    if (!loading && hasMore && (lastVisibleItem == itemCount || lastVisibleItem == itemCount - threshold)) {

                        loading = true;
                        state = 1;

                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }

                        notifyStateChanged();

                        System.out.println("Checking Page :: Loaded from setLoaded");
                    }
                }
            }, tvt);
        }
        /**
         * Switches the footer to the error layout and stops further loads. The retry button's
         * background and click listener are reset to null. It has neither unless buttonListener
         * and buttonBackground are set after this call and the footer is rebound.
         */
        public final void showError(String errorMsg) {
            state = 3;
            hasMore = false;
            errorText = errorMsg;
            buttonBackground = null;
            buttonListener = null;
            notifyStateChanged();
        }
        /**
         * Shows the no-data text and stops further loads.
         */
        public final void showNoData() {
            state = 2;
            noDataText = "";
            hasMore = false;
            notifyStateChanged();
        }


        /**
         * Stores holder for later notifyStateChanged calls, then shows only the widget for the
         * current state. The holder must be a StateViewHolder, or the cast throws
         * ClassCastException.
         */
        public final void bindStateView(RecyclerView.ViewHolder holder) {
            this.viewHolder = holder;
            StateViewHolder viewHolder = (StateViewHolder) holder;

            // Hides all three first. INVISIBLE keeps their space, so the footer keeps its height,
            // and state 0 or any unlisted value leaves all of them hidden.
            viewHolder.progressBar.setVisibility(View.INVISIBLE);
            viewHolder.noDataText.setVisibility(View.INVISIBLE);
            viewHolder.errorLayout.setVisibility(View.INVISIBLE);

            switch (state) {
                case 1:
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    viewHolder.noDataText.setVisibility(View.VISIBLE);
                    viewHolder.noDataText.setText(noDataText);
                    break;
                case 3:
                    viewHolder.errorLayout.setVisibility(View.VISIBLE);
                    viewHolder.errorText.setText(errorText);
                    viewHolder.retryButton.setBackground(buttonBackground);
                    viewHolder.retryButton.setOnClickListener(buttonListener);
                    break;
            }

        }


    }

}
