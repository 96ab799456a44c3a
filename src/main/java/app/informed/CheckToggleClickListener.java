/*
 * Lets a tap anywhere on a list row flip that row's chkName checkbox. Flipping the box fires the
 * row's CheckChangeListener, which updates the selection.
 */
package app.informed;

import android.view.View;
import android.widget.CheckBox;

import app.res.IdResources;

import kotlin.jvm.internal.Intrinsics;

public final class CheckToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final View view;

    public CheckToggleClickListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Both kinds do the same thing. The view passed to onClick is ignored in favour of the row
        // view stored at construction.
        switch (this.kind) {
            case 0:{
                View itemView = this.view;
                Intrinsics.checkNotNullParameter(itemView, "$this_with");
                ((CheckBox) itemView.findViewById(IdResources.chkName)).toggle();
                return;
            }
            default:{
                View itemView = this.view;
                Intrinsics.checkNotNullParameter(itemView, "$this_with");
                ((CheckBox) itemView.findViewById(IdResources.chkName)).toggle();
                return;
            }
        }
    }
}
