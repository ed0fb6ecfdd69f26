package app.repository

import app.data2.ApiService
import app.product.db.ProductDao

/** Product data for the data-entry screens: the local product tables, beside the store-owner API. */
class DataEntryRepository(private val apiService: ApiService, val productDao: ProductDao)
