/*
 * ViewModel that holds a StoreRepository built from the Application, so the repository lasts
 * through configuration changes.
 */
package com.misavik.massrofistoreowners.ui.fragments.history_order

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data2.StoreRepository

class HistoryOrderViewModel(application: Application) : AndroidViewModel(application) {
    val repository = StoreRepository(application)
}
