package com.fentalix.gotmobi.ui.me.mybought

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fentalix.gotmobi.data.MeDataSource
import com.fentalix.gotmobi.data.MeRepository

/**
 * Builds MyBoughtViewModel with its repository and the application.
 */
class MyBoughtViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MyBoughtViewModel::class.java)) {
            return MyBoughtViewModel(MeRepository(MeDataSource()), application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
