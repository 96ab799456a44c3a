/*
 * Shows a bottom sheet where the user types a mobile number and submits it, with the role, flow
 * id, source id and user name given by the caller. Each edit of the number field goes to the view
 * model's setMobileNumber, which publishes whether the number is valid; an observer built on the
 * inflated view receives that flag. The submit button's clicks go to a ClickDispatcher, and the
 * view model's submitResult is observed by a CloseListener, both built with this fragment. The
 * caller's values are copied into the view model in onCreate, before any view exists.
 */
package app.forgotpassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.newmhemsapp.R;

import app.attendance.SubmitButtonObserver;
import app.incident.details.ClickDispatcher;
import app.model.RoleModel;
import app.observers.CloseListener;
import app.res.IdResources;

import java.util.LinkedHashMap;
import androidx.lifecycle.ViewModelProvider;

public final class ForgotPasswordBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public ForgotPasswordViewModel viewModel;
    // Views already looked up by id in this fragment's view
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    public RoleModel.Role type;
    public int flowId;
    public int sourceId;
    public String userName;

    public ForgotPasswordBottomSheet(RoleModel.Role type, int flowId, int sourceId, String userName) {
        this.type = type;
        this.flowId = flowId;
        this.sourceId = sourceId;
        this.userName = userName;
    }

    /** Used when Android recreates the sheet; having lost the caller's values, it then closes. */
    public ForgotPasswordBottomSheet() {
        // The -1 ids and null role and name match nothing the caller supplies, and -1 is also the
        // view model's own default for both ids.
        this(null, -1, -1, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getView() is still null here because onCreateView has not run, and U ignores its
        // argument; the style must be set in onCreate, before the dialog is built, to take effect.
        U(getView());
        // The view model is scoped to this fragment, and its fields are overwritten on every
        // onCreate, so one kept across recreation takes the recreated fragment's values (null and
        // -1 from the no-argument constructor).
        viewModel = new ViewModelProvider(this).get(ForgotPasswordViewModel.class);
        viewModel.type = type;
        viewModel.flowId = flowId;
        viewModel.sourceId = sourceId;
        viewModel.userName = userName;
        if (savedInstanceState != null) {
            // The state-loss variant avoids the exception a plain dismiss can throw once the
            // fragment's state has been saved.
            dismissAllowingStateLoss();
        }
    }

    public final void U(View view) {
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_password_bs, container, false);
        ((TextInputEditText) view.findViewById(IdResources.eTxtMobileNumber)).addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null or empty text is turned into "", so setMobileNumber is never given null,
                // which it could not handle since it calls length() on its argument.
                if (s != null && s.toString().length() > 0) {
                    ForgotPasswordBottomSheet.this.viewModel.setMobileNumber(s.toString());
                } else {
                    ForgotPasswordBottomSheet.this.viewModel.setMobileNumber("");
                }
            }

            @Override
            public final void afterTextChanged(Editable s) {}
        });

        viewModel.submitResult.observe(this, new CloseListener(27, this));

        // mobileValid is updated on each keystroke through setMobileNumber.
        viewModel.mobileValid.observe(this, new SubmitButtonObserver(1, view));

        ((Button) view.findViewById(IdResources.btnSubmit)).setOnClickListener(new ClickDispatcher(18, this));
        return view;
    }

    /**
     * Returns the cached view, or looks it up under the current root view and caches it; only
     * found views are cached, so a miss returns null and is retried on the next call, and there is
     * no lookup at all before onCreateView or after the view is destroyed.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so views from a destroyed hierarchy are not returned once a new view is
        // inflated.
        viewCache.clear();
    }

    public final View _$_findCachedViewById(int id) { return findCachedViewById(id); }
}
