package com.misavik.massrofistoreowners.ui.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.B_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlin.collections.D_2
import login.LoginClickListener
import login.LoginViewModel
import storeowner.main.BooleanCallback
import navigation.ScreenNavigator
import views.ViewLookup

/**
 * Login screen. While loading, a progress bar takes the place of the login button.
 */
class LoginFragment : Fragment() {
    lateinit var binding: B_2
    lateinit var viewModel: LoginViewModel
    lateinit var navController: ScreenNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131492922, container, false)
        // The id of the child view being looked up, reported if it is missing
        var id = 2131296603
        val loginButton = ViewLookup.findChildViewById(view, 2131296603) as MaterialButton?
        if (loginButton != null) {
            id = 2131296604
            val emailInput = ViewLookup.findChildViewById(view, 2131296604) as TextInputEditText?
            if (emailInput != null) {
                id = 2131296605
                val passwordInput = ViewLookup.findChildViewById(view, 2131296605) as TextInputEditText?
                if (passwordInput != null) {
                    id = 2131296607
                    val loadingBar = ViewLookup.findChildViewById(view, 2131296607) as ProgressBar?
                    if (loadingBar != null) {
                        id = 2131296608
                        val registerText = ViewLookup.findChildViewById(view, 2131296608) as TextView?
                        if (registerText != null) {
                            id = 2131296609
                            // This view must be present, though it is not kept in the binding.
                            if ((ViewLookup.findChildViewById(view, 2131296609) as TextView?) != null) {
                                // Unless the layout root is a RelativeLayout, this cast throws a
                                // ClassCastException.
                                val root = view as RelativeLayout
                                binding = B_2(root, loginButton, emailInput, passwordInput, loadingBar, registerText, 2)
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(LoginViewModel::class)
        navController = D_2.n(view)

        (binding.W0 as TextView).setOnClickListener(LoginClickListener(this, 0))
        (binding.Z as MaterialButton).setOnClickListener(LoginClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        (activity as BooleanCallback).onResult(true)
    }

    /**
     * The button and the progress bar always get opposite visibility, so the button cannot be
     * tapped while loading is shown.
     */
    fun showLoading(b: Boolean) {
        (binding.V0 as ProgressBar).visibility = if (b) View.VISIBLE else View.GONE
        (binding.Z as MaterialButton).visibility = if (b) View.GONE else View.VISIBLE
    }

}
