/*
 * Bundles six optional item attributes so they can be passed between Android components as a
 * Parcelable. The writer method and the Parcel constructor must keep the same field order.
 */
package com.fentalix.gotmobi.network.bean

import android.os.Parcel
import android.os.Parcelable

data class CsgoItem(
    val exterior: String? = null,
    val itemSet: String? = null,
    val quality: String? = null,
    val rarity: String? = null,
    val type: String? = null,
    val weapon: String? = null
) : Parcelable {
    /**
     * Reads the six strings in the same order that writeToParcel writes them, so reordering either
     * side would swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exterior)
        parcel.writeString(itemSet)
        parcel.writeString(quality)
        parcel.writeString(rarity)
        parcel.writeString(type)
        parcel.writeString(weapon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CsgoItem> {
        override fun createFromParcel(parcel: Parcel): CsgoItem {
            return CsgoItem(parcel)
        }

        override fun newArray(size: Int): Array<CsgoItem?> {
            return arrayOfNulls(size)
        }
    }

}
