/*
 * One listener class serves two LoginFragment controls, picked by kind. The login path reads both
 * fields, shows loading, and observes the view model's result with UiUpdateObserver kind 4.
 */
package login;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.observers.UiUpdateObserver;

import com.misavik.massrofistoreowners.ui.fragments.login.LoginFragment;

/**
 * Kind 1: the login button sends the phone number and password. Kind 0: the text below it.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;
    public final int kind;

    public LoginClickListener(LoginFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LoginFragment fragment = this.fragment;
        if (kind == 1) {
            // Only the phone number is trimmed; the password is sent exactly as typed, spaces
            // included.
            String phoneNumber = String.valueOf(((EditText) fragment.binding.secondView).getText()).trim();
            String password = String.valueOf(((EditText) fragment.binding.thirdView).getText());
            fragment.showLoading(true);
            // Each click starts a new request and adds a new observer, bound to the view's
            // lifecycle.
            fragment.viewModel.login(phoneNumber, password)
                    .observe(fragment.getViewLifecycleOwner(), new UiUpdateObserver(fragment, 4));
        } else {
            // Any kind other than 1 shows a fixed short toast.
            Toast.makeText(fragment.getContext(), "تواصل مع الإدارة لإنشاء حساب", Toast.LENGTH_SHORT).show();
        }
    }
}
