/*
 * Binds the fragment_report_settings layout, exposing a close icon, save button, title text and
 * five text inputs for report and institution details. Callers inflate the layout or bind an
 * existing root. bind looks up eight children in a fixed order and either builds the holder or
 * throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.R;
import util.ViewLookup;

public final class ReportSettingsBinding {
    public final LinearLayout rootView;

    public final ImageView btnClose;

    public final TextView btnSave;

    public final EditText footerTextInput;

    public final EditText institutionAddressInput;

    public final EditText institutionNameInput;

    public final EditText institutionPhoneInput;

    public final EditText reportTitleInput;

    public final TextView titleText;

    /**
     * Parameters run in a different order from the fields: the five EditText inputs first, then
     * the close icon, the root, the save button and the title. Since five arguments are EditText,
     * swapping two of them still compiles, so callers must match this list exactly.
     */
    public ReportSettingsBinding(@NonNull EditText footerTextInput,
            @NonNull EditText institutionAddressInput, @NonNull EditText institutionNameInput,
            @NonNull EditText institutionPhoneInput, @NonNull EditText reportTitleInput,
            @NonNull ImageView btnClose, @NonNull LinearLayout rootView, @NonNull TextView btnSave,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.footerTextInput = footerTextInput;
        this.institutionAddressInput = institutionAddressInput;
        this.institutionNameInput = institutionNameInput;
        this.institutionPhoneInput = institutionPhoneInput;
        this.reportTitleInput = reportTitleInput;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        // Returns getRoot's LinearLayout as a plain View.
        return getRoot();
    }

    @NonNull
    public static ReportSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no parent-generated layout params, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects;
        // attachToParent true requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_report_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out with id set to that view's ID; in check order, a layout
        // missing both institution_name_input and title_text reports institution_name_input.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = (ImageView) ViewLookup.findChildView(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_save;
            TextView btnSave = (TextView) ViewLookup.findChildView(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.footer_text_input;
            EditText footerTextInput = (EditText) ViewLookup.findChildView(rootView, id);
            if (footerTextInput == null) {
                break missingId;
            }

            id = R.id.institution_address_input;
            EditText institutionAddressInput = (EditText) ViewLookup.findChildView(rootView, id);
            if (institutionAddressInput == null) {
                break missingId;
            }

            id = R.id.institution_name_input;
            EditText institutionNameInput = (EditText) ViewLookup.findChildView(rootView, id);
            if (institutionNameInput == null) {
                break missingId;
            }

            id = R.id.institution_phone_input;
            EditText institutionPhoneInput = (EditText) ViewLookup.findChildView(rootView, id);
            if (institutionPhoneInput == null) {
                break missingId;
            }

            id = R.id.report_title_input;
            EditText reportTitleInput = (EditText) ViewLookup.findChildView(rootView, id);
            if (reportTitleInput == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewLookup.findChildView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, not the lookup order, and the root is cast
            // to LinearLayout only now that all eight children exist.
            return new ReportSettingsBinding(footerTextInput, institutionAddressInput,
                    institutionNameInput, institutionPhoneInput, reportTitleInput, btnClose, (LinearLayout) rootView,
                    btnSave, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
