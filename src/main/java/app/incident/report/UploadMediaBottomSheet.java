/*
 * A bottom sheet dialog fragment that shows a title and a bottom navigation menu and keeps the
 * caller's selection callback. Views are found through a per-instance cache, which is filled
 * lazily once the view exists and emptied in onDestroyView.
 */
package app.incident.report;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brisazo.newmhemsapp.R;

import java.util.LinkedHashMap;

import app.observers.CloseListener;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UploadMediaBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    public LinkedHashMap viewCache = new LinkedHashMap();
    public String title;
    public final Function2<Integer, Dialog, Unit> onSelected;

    /**
     * Returns the cached view for an id, or finds it in the current view and caches it. Before the
     * view exists, or when the id is absent, it returns null without caching, so a later call
     * tries again.
     */
    public final View findCachedView(int i) {
        View view;
        Object obj = this.viewCache.get(Integer.valueOf(i));
        if (obj == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            this.viewCache.put(Integer.valueOf(i), view);
            obj = view;
        }
        return (View) obj;
    }

    /**
     * The framework needs a no-argument constructor to recreate the fragment, and this one leaves
     * the title and the callback null.
     */
    public UploadMediaBottomSheet() {
        this(null, null);
    }

    public UploadMediaBottomSheet( String str, Function2<? super Integer, ? super Dialog, Unit> function2) {
        this.title = str;
        this.onSelected = (Function2<Integer, Dialog, Unit>) function2;
    }

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Recreated by the framework, the sheet has no caller to hand a pick to, so it closes.
        if (this.onSelected == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView( LayoutInflater layoutInflater, ViewGroup viewGroup,  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.upload_media_bottomsheet, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…msheet, container, false)");
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops lookups after a view rebuild from returning views of the
        // destroyed hierarchy.
        this.viewCache.clear();
    }

    @Override
    public final void onViewCreated( View view,  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((TextView) findCachedView(IdResources.txtTitle)).setText(this.title);
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findCachedView(IdResources.bottomNavUploadPhoto);
        if (bottomNavigationView != null) {
            // Selection handling is delegated to a CloseListener built with this sheet. The call
            // is skipped when the menu view is not found.
            bottomNavigationView.setOnNavigationItemSelectedListener(new CloseListener(18, this));
        }
    }
}
