/*
 * Drives parts of the ReportFragment layout from view model LiveData, with the int given at
 * construction choosing one of four handlers. The photo count controls the add button and the
 * image strip, two handlers show or hide the imgReport2 and imgReport4 previews, and a boolean
 * toggles the proceed button. Each handler touches only views cached by the fragment.
 */
package app.incident.report;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.brisazo.newmhemsapp.R;

import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ReportViewObserver implements Observer {
    public final ReportFragment fragment;
    public final int i;

    public ReportViewObserver( ReportFragment reportFragment, int i) {
        this.i = i;
        this.fragment = reportFragment;
    }

    @Override // Observer
    public final void onChanged( Object obj) {
        // unit marks a shown image. It stays null unless a path was loaded, and a null value
        // afterwards hides the image.
        Unit unit = null;
        switch (this.i) {
            case 0:
                ReportFragment reportFragment = this.fragment;
                Integer num = (Integer) obj;
                int i = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                ((Button) reportFragment.findCachedView(IdResources.btnAdd)).setVisibility(num.intValue() < 4 ? View.VISIBLE : View.GONE);
                LinearLayout linearLayout = (LinearLayout) reportFragment.findCachedView(IdResources.lytImages);
                Intrinsics.checkNotNullExpressionValue(num, "it");
                linearLayout.setVisibility(num.intValue() > 0 ? View.VISIBLE : View.GONE);
                return;
            case 1:
                ReportFragment reportFragment2 = this.fragment;
                String str = (String) obj;
                int i2 = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment2, "this$0");
                // A path loads into imgReport2 through Glide, with a placeholder, disk caching and
                // center-crop. A null path hides the view so the emptied slot takes no space.
                if (str != null) {
                    Glide.with(reportFragment2).load(str).placeholder(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into((ImageView) reportFragment2.findCachedView(IdResources.imgReport2));
                    ((ImageView) reportFragment2.findCachedView(IdResources.imgReport2)).setVisibility(View.VISIBLE);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    ((ImageView) reportFragment2.findCachedView(IdResources.imgReport2)).setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                ReportFragment reportFragment3 = this.fragment;
                String str2 = (String) obj;
                int i3 = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment3, "this$0");
                // Same rule, applied to the imgReport4 slot.
                if (str2 != null) {
                    Glide.with(reportFragment3).load(str2).placeholder(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into((ImageView) reportFragment3.findCachedView(IdResources.imgReport4));
                    ((ImageView) reportFragment3.findCachedView(IdResources.imgReport4)).setVisibility(View.VISIBLE);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    ((ImageView) reportFragment3.findCachedView(IdResources.imgReport4)).setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                ReportFragment reportFragment4 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i4 = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment4, "this$0");
                ((MaterialButton) reportFragment4.findCachedView(IdResources.btnProceed)).setEnabled(bool.booleanValue());
                // Each branch needs hostActivity to load the drawable and throws if it was never
                // set.
                if (bool.booleanValue()) {
                    MaterialButton materialButton = (MaterialButton) reportFragment4.findCachedView(IdResources.btnProceed);
                    FragmentActivity context = reportFragment4.hostActivity;
                    if (context != null) {
                        materialButton.setBackground(ContextCompat.getDrawable(context, R.drawable.app_general_button_gradient));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                } else {
                    MaterialButton materialButton2 = (MaterialButton) reportFragment4.findCachedView(IdResources.btnProceed);
                    FragmentActivity context2 = reportFragment4.hostActivity;
                    if (context2 != null) {
                        materialButton2.setBackground(ContextCompat.getDrawable(context2, R.drawable.app_general_button_disabled_gradient));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                }
        }
    }
}
