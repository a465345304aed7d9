/*
 * Builds item view holders by reading the ViewBinding class from the subclass's first type
 * argument and calling its static inflate method by reflection, so subclasses never pass a layout
 * id.
 */
package com.fentalix.gotmobi.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

/**
 * The layout id is 0 because every holder is built from the binding instead.
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T>(data: MutableList<T>? = null) : BaseQuickAdapter<T, VBViewHolder<VB>>(0,data) {

   override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        // This only works when the concrete class extends this adapter directly with a concrete
        // binding type; otherwise the casts fail.
        val type = javaClass.genericSuperclass as ParameterizedType
        //得到泛型里的class类型对象
        val clazz = type.actualTypeArguments[0] as Class<VB>
        val inflateMethod = clazz.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        val vb = inflateMethod.invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as VB

        return VBViewHolder(vb, vb.root)
    }
}
