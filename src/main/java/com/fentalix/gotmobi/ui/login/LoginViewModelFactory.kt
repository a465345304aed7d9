package com.fentalix.gotmobi.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fentalix.gotmobi.data.LoginDataSource
import com.fentalix.gotmobi.data.LoginRepository

/**
 * Builds LoginViewModel with its repository, which a no-argument factory cannot.
 */
class LoginViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(LoginRepository(LoginDataSource())) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
