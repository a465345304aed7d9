/*
 * A RecyclerView adapter for inventory items whose layout depends on rowCount: 2 uses
 * ItemMySellBinding and any other value uses ItemMySell3Binding. Clicking a selectable row flips
 * isCheck and redraws that position, while every other row gets a click listener that does
 * nothing.
 */
package com.fentalix.gotmobi.ui.stock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentalix.gotmobi.databinding.ItemMySell3Binding
import com.fentalix.gotmobi.databinding.ItemMySellBinding
import com.fentalix.gotmobi.network.bean.InventoryItemResp

class StockAdaptor(val context: Context,val rowCount:Int,val dataList:List<InventoryItemResp>) : RecyclerView.Adapter<ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both bindings are inflated on every call, but only the one matching rowCount is kept.
        val itemMySellBinding = ItemMySellBinding.inflate(LayoutInflater.from(context))
        val itemMySellBinding3 = ItemMySell3Binding.inflate(LayoutInflater.from(context))
        return ViewHolder(if (rowCount==2) itemMySellBinding else itemMySellBinding3)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = dataList[position]
        holder.bind(itemData)
        // only tradable items outside shelf states 1, 2, 4 and 5 can be toggled
        if (itemData.tradable==1){
            // For example, putShelf 3 or null passes all four checks, while 2 fails.
            if (itemData.putShelf==null||itemData.putShelf!=1){
                if (itemData.putShelf==null||itemData.putShelf!=2){
                    if (itemData.putShelf==null||itemData.putShelf!=4){
                        if (itemData.putShelf==null||itemData.putShelf!=5){
                            holder.binding.root.setOnClickListener {
                                itemData.isCheck = !itemData.isCheck
                                // position is the value captured when this row was bound.
                                notifyItemChanged(position)
                            }
                            // Returning here keeps the toggle from being replaced by the empty
                            // listener below.
                            return
                        }
                    }

                }
            }
        }
        // Replaces a toggle left over from the recycled row's earlier item.
        holder.binding.root.setOnClickListener {

        }


    }


    override fun getItemCount(): Int {
        return dataList.size
    }

}
