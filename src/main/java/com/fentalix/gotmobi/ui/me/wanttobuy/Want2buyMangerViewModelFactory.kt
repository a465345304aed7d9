package com.fentalix.gotmobi.ui.me.wanttobuy

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fentalix.gotmobi.data.MeDataSource
import com.fentalix.gotmobi.data.MeRepository

/**
 * Builds Want2buyManagerViewModel with its repository and the application.
 */
class Want2buyMangerViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(Want2buyManagerViewModel::class.java)) {
            return Want2buyManagerViewModel(MeRepository(MeDataSource()), application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
