/*
 * Shows the login screen and switches it between idle and loading states. onCreateView checks each
 * required child view and builds a ScreenBinding from them. onViewCreated then gets the view model
 * and navigation controller and sends both clickable views to LoginClickListener, told apart only
 * by an integer argument. onStart reports true to the host activity, and showLoading swaps the
 * login button for the progress bar.
 */
package com.misavik.massrofistoreowners.ui.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.layout.binding.ScreenBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import androidx.navigation.Navigation
import login.LoginClickListener
import login.LoginViewModel
import storeowner.main.BooleanCallback
import androidx.navigation.NavController
import androidx.viewbinding.ViewBindings

class LoginFragment : Fragment() {
    lateinit var binding: ScreenBinding
    lateinit var viewModel: LoginViewModel
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        val view = inflater.inflate(2131492922, container, false)
        // The id of the child view being looked up, reported if it is missing
        var id = 2131296603
        val loginButton = ViewBindings.findChildViewById<View>(view, 2131296603) as MaterialButton?
        if (loginButton != null) {
            id = 2131296604
            val emailInput = ViewBindings.findChildViewById<View>(view, 2131296604) as TextInputEditText?
            if (emailInput != null) {
                id = 2131296605
                val passwordInput = ViewBindings.findChildViewById<View>(view, 2131296605) as TextInputEditText?
                if (passwordInput != null) {
                    id = 2131296607
                    val loadingBar = ViewBindings.findChildViewById<View>(view, 2131296607) as ProgressBar?
                    if (loadingBar != null) {
                        id = 2131296608
                        val registerText = ViewBindings.findChildViewById<View>(view, 2131296608) as TextView?
                        if (registerText != null) {
                            id = 2131296609
                            // This view only has to be present; it is not passed into the binding.
                            if ((ViewBindings.findChildViewById<View>(view, 2131296609) as TextView?) != null) {
                                // The cast fails with ClassCastException if the inflated root is
                                // not a RelativeLayout.
                                val root = view as RelativeLayout
                                binding = ScreenBinding(root, loginButton, emailInput, passwordInput, loadingBar, registerText, 2)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Names the first required view whose lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment's own store.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(LoginViewModel::class)
        // Captured before the click listeners are attached. Both listeners get this fragment, and
        // the 0 or 1 argument separates text clicks from button clicks.
        navController = Navigation.findNavController(view)

        (binding.fifthView as TextView).setOnClickListener(LoginClickListener(this, 0))
        (binding.firstView as MaterialButton).setOnClickListener(LoginClickListener(this, 1))
    }

    /**
     * Runs on every start, including a return from the back stack. The host activity must
     * implement BooleanCallback or the cast throws.
     */
    override fun onStart() {
        super.onStart()
        (activity as BooleanCallback).onResult(true)
    }

    /**
     * Exactly one of the two views is shown. With loading true the bar is VISIBLE and the button
     * GONE, so the button cannot be tapped again until this is called with false.
     */
    fun showLoading(loading: Boolean) {
        (binding.fourthView as ProgressBar).visibility = if (loading) View.VISIBLE else View.GONE
        (binding.firstView as MaterialButton).visibility = if (loading) View.GONE else View.VISIBLE
    }

}
