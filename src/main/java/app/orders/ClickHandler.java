/*
 * Click listener whose mode, fixed at construction, decides both what a click does and what type
 * the fragment field is cast to. Mode 0 navigates with an OrderToDriverAction for an
 * OrderFragment's order, and mode 1 sends a logout request for the session's store owner from a
 * TasksFragment. Mode 2 clears an InputFieldHelper's text, 3 defers to TaskPresenter.handleClick,
 * and any other value toggles password masking on a PasswordToggleHelper's view. A fragment of the
 * wrong type throws ClassCastException only when clicked, not when the handler is built.
 */
package app.orders;

import textfield.InputFieldHelper;
import textfield.PasswordToggleHelper;
import textfield.TaskPresenter;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.data2.StoreRepository;
import androidx.lifecycle.MutableLiveData;

import com.misavik.massrofistoreowners.models.store_owner.StoreOwner;
import com.misavik.massrofistoreowners.ui.fragments.order.OrderFragment;
import com.misavik.massrofistoreowners.ui.fragments.tasks.TasksFragment;

import app.data2.AppRepository;
import app.data2.RepoCallback;
import app.data2.RetrofitClient;

import session.SessionStore;

import tasks.ui.TasksObserver;

import observers.LiveDataObserver;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    public ClickHandler(Object fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                OrderFragment orderFragment = (OrderFragment) this.fragment;
                // OrderToDriverAction throws IllegalArgumentException if the fragment's order is
                // null, so this case needs the order set before a click.
                orderFragment.navController.navigate(new OrderToDriverAction(orderFragment.order));
                break;
            case 1:
                // Before any result arrives, the progress bar is shown and the action button is
                // hidden.
                TasksFragment tasksFragment = (TasksFragment) this.fragment;
                tasksFragment.binding.progressBar.setVisibility(View.VISIBLE);
                tasksFragment.binding.actionButton.setVisibility(View.GONE);
                StoreRepository tasksRepository = tasksFragment.tasksViewModel.repository;
                // logoutResult is replaced first, so the observe at the end of this case sees only this
                // click's result.
                tasksRepository.logoutResult = new MutableLiveData();
                // The owner is stored on the repository so the token read in the else branch comes
                // from the same owner checked on the next line.
                StoreOwner storeOwner = ((SessionStore) tasksRepository.session).getStoreOwner();
                tasksRepository.storeOwner = storeOwner;
                // With no owner or no token, FALSE is posted and no request is made, yet
                // logoutResult is still observed below, so the fragment still gets an answer.
                if (storeOwner == null || storeOwner.getStoreOwnerApiToken() == null) {
                    ((MutableLiveData) tasksRepository.logoutResult).postValue(Boolean.FALSE);
                } else {
                    String token = ((StoreOwner) tasksRepository.storeOwner).getStoreOwnerApiToken();
                    AppRepository repository = (AppRepository) tasksRepository.appRepository;
                    // Each request gets a fresh mealStatus; a null token posts FALSE instead of
                    // calling logout.
                    MutableLiveData mealStatus = repository.mealStatus = new MutableLiveData();
                    if (token == null) {
                        mealStatus.postValue(Boolean.FALSE);
                    } else {
                        RetrofitClient.getApiService().logout(token).enqueue(new RepoCallback(repository, 12));
                    }
                    MutableLiveData mealStatusData = repository.mealStatus;
                    // observeForever has no lifecycle owner, so this observer stays on that
                    // click's mealStatus until removed; each click adds one to its own fresh
                    // LiveData.
                    mealStatusData.observeForever(new LiveDataObserver(tasksRepository, mealStatusData, 2));
                }
                ((MutableLiveData) tasksRepository.logoutResult).observe(tasksFragment.getViewLifecycleOwner(), new TasksObserver(tasksFragment, 4));
                break;
            case 2:
                InputFieldHelper inputFieldHelper = (InputFieldHelper) this.fragment;
                EditText editText = inputFieldHelper.editText;
                // With no EditText, the click does nothing, not even an end-icon refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // A null Editable skips clearing, but the end icon is still refreshed.
                        text.clear();
                    }
                    inputFieldHelper.refreshEndIcon();
                    break;
                }
                break;
            case 3:
                ((TaskPresenter) this.fragment).handleClick();
                break;
            default:
                PasswordToggleHelper passwordToggleHelper = (PasswordToggleHelper) this.fragment;
                TextView textView = passwordToggleHelper.textView;
                if (textView != null) {
                    // Saved before the transformation swap and restored after it, so the cursor
                    // keeps its place when masking changes.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleHelper.textView;
                    boolean hidden = false;
                    // Masked means a PasswordTransformationMethod is set; masked text is shown
                    // plain by setting null, and any other state, including no transformation,
                    // becomes masked.
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        hidden = true;
                    }
                    TextView textView3 = passwordToggleHelper.textView;
                    textView3.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
                    // getSelectionEnd returns -1 when there is no selection, and then nothing is
                    // restored.
                    if (selectionEnd >= 0) {
                        passwordToggleHelper.textView.setSelection(selectionEnd);
                    }
                    passwordToggleHelper.refreshToggleState();
                    break;
                }
                break;
        }
    }
}
