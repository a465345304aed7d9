/*
 * Holds one fixed string as LiveData, set when the model is created; only the read-only view is
 * public.
 */
package com.fentalix.gotmobi.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel() : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "我是mobi页面"
    }
    val text: LiveData<String> = _text
}
