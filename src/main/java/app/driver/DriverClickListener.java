/*
 * Click handler on the driver screen that sends a request about the fragment's order through the
 * repository's API service, then observes the repository's LiveData field for the outcome with a
 * DriverListener. A fresh MutableLiveData is stored in that field before the request is queued or
 * a fallback value is posted. The observer is attached afterward and tied to the fragment's view
 * lifecycle.
 */
package app.driver;

import android.view.View;

import app.data2.StoreRepository;
import androidx.lifecycle.MutableLiveData;

import app.data2.AppRepository;
import app.data2.RepoCallback;
import app.data2.RetrofitClient;

import com.misavik.massrofistoreowners.models.order.Order;
import com.misavik.massrofistoreowners.ui.fragments.driver.DriverFragment;

/**
 * Kind 0 reports the order as delivered and any other kind reports the driver's delay; both show
 * loading until a result is posted.
 */
public final class DriverClickListener implements View.OnClickListener {

    public final int kind;
    public final DriverFragment fragment;

    public DriverClickListener(DriverFragment driverFragment, int kind) {
        this.kind = kind;
        this.fragment = driverFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, not just 1, takes the delay branch.
        switch (this.kind) {

            case 0:
                DriverFragment driverFragment = this.fragment;
                driverFragment.showProgress(true);
                DriverViewModel driverViewModel = driverFragment.viewModel;
                Order order = driverFragment.order;
                StoreRepository repository = driverViewModel.repository;
                String token = repository.getApiToken();
                AppRepository appRepository = (AppRepository) repository.appRepository;
                // Replacing the LiveData on each click leaves observers from earlier clicks on the
                // old instance, so they do not get this click's result.
                MutableLiveData result = appRepository.mealOrderDelivered = new MutableLiveData();
                // Without a token or an order, null is posted; the kind 3 observer then only hides
                // progress and stays on the screen.
                if (token != null && order != null) {
                    RetrofitClient.getApiService().setMealOrderDelivered(token, order.getId()).enqueue(new RepoCallback(appRepository, 5));
                } else {
                    result.postValue(null);
                }
                appRepository.mealOrderDelivered.observe(driverFragment.getViewLifecycleOwner(), new DriverListener(driverFragment, 3));
                return;

            default:
                DriverFragment driverFragment2 = this.fragment;
                driverFragment2.showProgress(true);
                DriverViewModel driverViewModel2 = driverFragment2.viewModel;
                Order order2 = driverFragment2.order;
                StoreRepository repository2 = driverViewModel2.repository;
                String token2 = repository2.getApiToken();
                AppRepository appRepository2 = (AppRepository) repository2.appRepository;
                MutableLiveData result2 = appRepository2.delayReport = new MutableLiveData();
                // Only the token is checked here; a missing token posts FALSE, which the kind 2
                // observer treats as no delay reported.
                if (token2 == null) {
                    result2.postValue(Boolean.FALSE);
                } else {
                    RetrofitClient.getApiService().reportDelayDriver(token2, order2.getId()).enqueue(new RepoCallback(appRepository2, 6));
                }
                appRepository2.delayReport.observe(driverFragment2.getViewLifecycleOwner(), new DriverListener(driverFragment2, 2));
                return;

        }
    }
}
