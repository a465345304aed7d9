package com.fentalix.gotmobi.ui.me.sellreocrd

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fentalix.gotmobi.data.MeDataSource
import com.fentalix.gotmobi.data.MeRepository

/**
 * Builds SellRecordViewModel with its repository and the application.
 */
class SellReocrdViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SellRecordViewModel::class.java)) {
            return SellRecordViewModel(MeRepository(MeDataSource()), application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
