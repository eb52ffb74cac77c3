/*
 * Binds the activity_login layout: phone, password, confirm-password, nickname and SMS-code inputs
 * with their labels, the login mode toggles, terms checkbox and links, action buttons, title
 * texts, and three feature items. bind resolves each child in a fixed order. For the three feature
 * items it wraps the found view in a nested LoginFeatureItemBinding, so those fields expose that
 * binding rather than a raw view. Any absent child stops binding and raises a NullPointerException
 * naming its resource, while a successful call yields a holder whose fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.norbevia.mxjpad.R;
import util.ViewLookup;

public final class LoginBinding {
    public final LinearLayout rootView;

    public final TextView btnGetSms;

    public final TextView btnLogin;

    public final TextView btnRegister;

    public final CheckBox cbAgreeTerms;

    public final EditText confirmPasswordInput;

    public final TextView confirmPasswordLabel;

    /**
     * Holds the result of LoginFeatureItemBinding.bind on the view with ID feature1, not the view
     * itself; feature2 and feature3 follow the same rule.
     */
    public final LoginFeatureItemBinding feature1;

    public final LoginFeatureItemBinding feature2;

    public final LoginFeatureItemBinding feature3;

    public final TextView linkPrivacy;

    public final TextView linkTerms;

    public final TextView modePassword;

    public final TextView modeSms;

    public final LinearLayout modeToggleRow;

    public final EditText nicknameInput;

    public final TextView nicknameLabel;

    public final EditText passwordInput;

    public final TextView passwordLabel;

    public final EditText phoneInput;

    public final EditText smsCodeInput;

    public final TextView smsLabel;

    public final LinearLayout smsRow;

    public final TextView subtitleText;

    public final LinearLayout termsRow;

    public final TextView titleText;

    /**
     * Takes the views in the same order as the fields, which is alphabetical after rootView; many
     * share a type, so swapping two TextView or EditText arguments would compile and bind the
     * wrong view without any error.
     */
    public LoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetSms,
            @NonNull TextView btnLogin, @NonNull TextView btnRegister, @NonNull CheckBox cbAgreeTerms,
            @NonNull EditText confirmPasswordInput, @NonNull TextView confirmPasswordLabel,
            @NonNull LoginFeatureItemBinding feature1, @NonNull LoginFeatureItemBinding feature2,
            @NonNull LoginFeatureItemBinding feature3, @NonNull TextView linkPrivacy,
            @NonNull TextView linkTerms, @NonNull TextView modePassword, @NonNull TextView modeSms,
            @NonNull LinearLayout modeToggleRow, @NonNull EditText nicknameInput,
            @NonNull TextView nicknameLabel, @NonNull EditText passwordInput,
            @NonNull TextView passwordLabel, @NonNull EditText phoneInput,
            @NonNull EditText smsCodeInput, @NonNull TextView smsLabel, @NonNull LinearLayout smsRow,
            @NonNull TextView subtitleText, @NonNull LinearLayout termsRow,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.btnGetSms = btnGetSms;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.cbAgreeTerms = cbAgreeTerms;
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordLabel = confirmPasswordLabel;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.linkPrivacy = linkPrivacy;
        this.linkTerms = linkTerms;
        this.modePassword = modePassword;
        this.modeSms = modeSms;
        this.modeToggleRow = modeToggleRow;
        this.nicknameInput = nicknameInput;
        this.nicknameLabel = nicknameLabel;
        this.passwordInput = passwordInput;
        this.passwordLabel = passwordLabel;
        this.phoneInput = phoneInput;
        this.smsCodeInput = smsCodeInput;
        this.smsLabel = smsLabel;
        this.smsRow = smsRow;
        this.subtitleText = subtitleText;
        this.termsRow = termsRow;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        // Same LinearLayout as getRoot, exposed through the View return type.
        return getRoot();
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here; attachToRoot stays false so the returned
        // view is the layout's root, which bind needs.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        // On any null lookup, break leaves this block with id naming that view, and the code after
        // the block turns it into the error; with phone_input and title_text both absent,
        // phone_input is reported because it is checked first.
        missingId: {
            id = R.id.btn_get_sms;
            TextView btnGetSms = (TextView) ViewLookup.findChildView(rootView, id);
            if (btnGetSms == null) {
                break missingId;
            }

            id = R.id.btn_login;
            TextView btnLogin = (TextView) ViewLookup.findChildView(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_register;
            TextView btnRegister = (TextView) ViewLookup.findChildView(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.cb_agree_terms;
            // A view found under this ID that is not a CheckBox throws ClassCastException here,
            // before the null test, so wrong types surface differently from missing ones.
            CheckBox cbAgreeTerms = (CheckBox) ViewLookup.findChildView(rootView, id);
            if (cbAgreeTerms == null) {
                break missingId;
            }

            id = R.id.confirm_password_input;
            EditText confirmPasswordInput = (EditText) ViewLookup.findChildView(rootView, id);
            if (confirmPasswordInput == null) {
                break missingId;
            }

            id = R.id.confirm_password_label;
            TextView confirmPasswordLabel = (TextView) ViewLookup.findChildView(rootView, id);
            if (confirmPasswordLabel == null) {
                break missingId;
            }

            id = R.id.feature1;
            // Kept as a plain View because it is handed to the nested binding rather than stored.
            View feature1 = ViewLookup.findChildView(rootView, id);
            if (feature1 == null) {
                break missingId;
            }
            // Nothing here catches exceptions from the nested bind, so whatever it throws
            // propagates out of LoginBinding.bind.
            LoginFeatureItemBinding binding_feature1 = LoginFeatureItemBinding.bind(feature1);

            id = R.id.feature2;
            View feature2 = ViewLookup.findChildView(rootView, id);
            if (feature2 == null) {
                break missingId;
            }
            // The null check guards only the container found at feature2; what is inside it is
            // left to the nested bind.
            LoginFeatureItemBinding binding_feature2 = LoginFeatureItemBinding.bind(feature2);

            id = R.id.feature3;
            View feature3 = ViewLookup.findChildView(rootView, id);
            if (feature3 == null) {
                break missingId;
            }
            LoginFeatureItemBinding binding_feature3 = LoginFeatureItemBinding.bind(feature3);

            id = R.id.link_privacy;
            TextView linkPrivacy = (TextView) ViewLookup.findChildView(rootView, id);
            if (linkPrivacy == null) {
                break missingId;
            }

            id = R.id.link_terms;
            TextView linkTerms = (TextView) ViewLookup.findChildView(rootView, id);
            if (linkTerms == null) {
                break missingId;
            }

            id = R.id.mode_password;
            TextView modePassword = (TextView) ViewLookup.findChildView(rootView, id);
            if (modePassword == null) {
                break missingId;
            }

            id = R.id.mode_sms;
            TextView modeSms = (TextView) ViewLookup.findChildView(rootView, id);
            if (modeSms == null) {
                break missingId;
            }

            id = R.id.mode_toggle_row;
            LinearLayout modeToggleRow = (LinearLayout) ViewLookup.findChildView(rootView, id);
            if (modeToggleRow == null) {
                break missingId;
            }

            id = R.id.nickname_input;
            EditText nicknameInput = (EditText) ViewLookup.findChildView(rootView, id);
            if (nicknameInput == null) {
                break missingId;
            }

            id = R.id.nickname_label;
            TextView nicknameLabel = (TextView) ViewLookup.findChildView(rootView, id);
            if (nicknameLabel == null) {
                break missingId;
            }

            id = R.id.password_input;
            EditText passwordInput = (EditText) ViewLookup.findChildView(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.password_label;
            TextView passwordLabel = (TextView) ViewLookup.findChildView(rootView, id);
            if (passwordLabel == null) {
                break missingId;
            }

            id = R.id.phone_input;
            EditText phoneInput = (EditText) ViewLookup.findChildView(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.sms_code_input;
            EditText smsCodeInput = (EditText) ViewLookup.findChildView(rootView, id);
            if (smsCodeInput == null) {
                break missingId;
            }

            id = R.id.sms_label;
            TextView smsLabel = (TextView) ViewLookup.findChildView(rootView, id);
            if (smsLabel == null) {
                break missingId;
            }

            id = R.id.sms_row;
            LinearLayout smsRow = (LinearLayout) ViewLookup.findChildView(rootView, id);
            if (smsRow == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewLookup.findChildView(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.terms_row;
            LinearLayout termsRow = (LinearLayout) ViewLookup.findChildView(rootView, id);
            if (termsRow == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewLookup.findChildView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the LinearLayout cast of rootView is the
            // last check and throws ClassCastException for any other root type.
            return new LoginBinding((LinearLayout) rootView, btnGetSms, btnLogin, btnRegister,
                    cbAgreeTerms, confirmPasswordInput, confirmPasswordLabel, binding_feature1,
                    binding_feature2, binding_feature3, linkPrivacy, linkTerms, modePassword,
                    modeSms, modeToggleRow, nicknameInput, nicknameLabel, passwordInput,
                    passwordLabel, phoneInput, smsCodeInput, smsLabel, smsRow, subtitleText, termsRow,
                    titleText);
        }
        // Runs only via a break, so id is the first ID in check order that was not found;
        // getResourceName gives its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
