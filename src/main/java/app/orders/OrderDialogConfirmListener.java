/*
 * Confirm-button listener that asks the server to remove one meal from the fragment's order and
 * hands the outcome to MealRemoveObserver. It shows the progress bar and installs a fresh
 * mealOrderChange LiveData. It then sends changeMealOrder with the api token, order id and meal
 * id, and observes that LiveData for the fragment's view lifecycle.
 */
package app.orders;

import android.content.DialogInterface;
import android.view.View;

import app.data2.StoreRepository;
import androidx.lifecycle.MutableLiveData;

import app.data2.AppRepository;
import app.data2.RepoCallback;
import app.data2.RetrofitClient;

import com.misavik.massrofistoreowners.models.meal.Meal;
import com.misavik.massrofistoreowners.models.order.Order;
import com.misavik.massrofistoreowners.ui.fragments.order.OrderFragment;

public final class OrderDialogConfirmListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;
    public final Meal meal;
    /**
     * Adapter row of the meal, passed on unchanged so the observer notifies removal at that same
     * row.
     */
    public final int position;

    public OrderDialogConfirmListener(OrderFragment orderFragment, Meal meal, int position) {
        this.fragment = orderFragment;
        this.meal = meal;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        OrderFragment orderFragment = this.fragment;
        // MealRemoveObserver hides it again whatever the outcome.
        orderFragment.binding.firstProgress.setVisibility(View.VISIBLE);
        OrderViewModel orderViewModel = orderFragment.viewModel;
        Order order = orderFragment.order;
        StoreRepository repository = orderViewModel.repository;
        String token = repository.getApiToken();
        AppRepository appRepository = (AppRepository) repository.appRepository;
        // A fresh MutableLiveData replaces mealOrderChange before the request, so the observer attached
        // below sees only this removal's outcome.
        MutableLiveData result = appRepository.mealOrderChange = new MutableLiveData();
        Meal meal = this.meal;
        // A missing token, order or meal posts null instead of sending a request;
        // MealRemoveObserver then only hides the progress bar, since null is not TRUE.
        if (token == null || order == null || meal == null) {
            result.postValue(null);
        } else {
            RetrofitClient.getApiService().changeMealOrder(token, order.getId(), meal.getId()).enqueue(new RepoCallback(appRepository, 17));
        }
        appRepository.mealOrderChange.observe(orderFragment.getViewLifecycleOwner(),
                new MealRemoveObserver(orderFragment, this.meal, this.position));
    }
}
