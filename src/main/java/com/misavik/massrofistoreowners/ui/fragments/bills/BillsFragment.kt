/*
 * Reuses the past orders layout and wraps its views in a LoadingListBinding, then loads the bills.
 * A new LiveData is put on the shared AppRepository. Either a Retrofit request with RepoCallback
 * kind 7 fills it, or null is posted at once when there is no token. UiUpdateObserver kind 1
 * receives each value while the view exists.
 */
package com.misavik.massrofistoreowners.ui.fragments.bills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.data2.RepoCallback
import app.data2.RetrofitClient
import app.layout.binding.LoadingListBinding
import app.ui.observers.UiUpdateObserver
import com.misavik.massrofistoreowners.R
import com.misavik.massrofistoreowners.models.bill.Bill
import com.misavik.massrofistoreowners.models.bill.BillsReq
import retrofit2.Callback

/**
 * Lists the store's bills with their count and total, on the same layout as the past orders.
 */
class BillsFragment : Fragment() {
    lateinit var binding: LoadingListBinding
    lateinit var viewModel: BillsViewModel
    @JvmField var adapter: BillsAdapter? = null
    lateinit var bills: ArrayList<Bill>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_history_orders, container, false) as RelativeLayout
        // The arguments are positional: count progress, list progress, total progress, list,
        // count, empty view and total, then 0.
        binding = LoadingListBinding(root, root.findViewById(R.id.history_count_progress), root.findViewById(R.id.history_list_progress),
            root.findViewById(R.id.history_total_progress), root.findViewById(R.id.history_list), root.findViewById(R.id.history_count),
            root.findViewById(R.id.history_empty), root.findViewById(R.id.history_total), 0)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[BillsViewModel::class.java]
        // The adapter keeps this same list object rather than a copy, so bills and adapter.items
        // are one list.
        bills = ArrayList()
        adapter = BillsAdapter(bills)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        val repository = viewModel.repository
        val token = repository.getApiToken()
        // A new LiveData for each view, so a value from an earlier request is not replayed to this
        // view's observer.
        repository.appRepository.bills = MutableLiveData<Any?>()
        if (token == null) {
            // With no token no request is made; posting null still delivers a value to the
            // observer.
            repository.appRepository.bills.postValue(null)
        } else {
            // The cast gives RepoCallback the Callback type that getBills expects.
            RetrofitClient.getApiService().getBills(token).enqueue(RepoCallback(repository.appRepository, 7) as Callback<BillsReq>)
        }
        // It is tied to viewLifecycleOwner, so updates stop when the view is destroyed, even if
        // the fragment itself lives on.
        repository.appRepository.bills.observe(viewLifecycleOwner, UiUpdateObserver(this, 1))
    }
}
