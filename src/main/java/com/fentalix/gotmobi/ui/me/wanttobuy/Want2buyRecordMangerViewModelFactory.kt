package com.fentalix.gotmobi.ui.me.wanttobuy

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fentalix.gotmobi.data.MeDataSource
import com.fentalix.gotmobi.data.MeRepository

/**
 * Builds Want2buyRecordManagerViewModel with its repository and the application.
 */
class Want2buyRecordMangerViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(Want2buyRecordManagerViewModel::class.java)) {
            return Want2buyRecordManagerViewModel(MeRepository(MeDataSource()), application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
