/*
 * Packs a user record into an Android Parcel and rebuilds it from one, so it can pass between
 * components. writeToParcel and CREATOR.createFromParcel handle the fields in the same order:
 * create_time, nickname, onlyBuyerSendoffer, phone, steamid. Changing one side without the other
 * shifts every later read.
 */
package com.fentalix.gotmobi.network.bean

import android.os.Parcel
import android.os.Parcelable

class User : Parcelable {
    var create_time: String? = null
    var nickname: String? = null
    var onlyBuyerSendoffer: Int? = null
    var phone: String? = null
    var steamid: String? = null

    constructor(
        create_time: String?,
        nickname: String?,
        onlyBuyerSendoffer: Int?,
        phone: String?,
        steamid: String?
    ) {
        this.create_time = create_time
        this.nickname = nickname
        this.onlyBuyerSendoffer = onlyBuyerSendoffer
        this.phone = phone
        this.steamid = steamid
    }

    /**
     * Leaves every field null, which writeToParcel handles through writeString and the presence
     * flag.
     */
    constructor() : this(null, null, null, null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(create_time)
        parcel.writeString(nickname)
        // A presence flag precedes the optional value
        val onlyBuyerSendoffer = onlyBuyerSendoffer
        // A null value writes just 0, while a value of 5 writes 1 then 5, so the reader knows
        // whether a second int follows.
        if (onlyBuyerSendoffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(onlyBuyerSendoffer)
        }
        parcel.writeString(phone)
        parcel.writeString(steamid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                val create_time = parcel.readString()
                val nickname = parcel.readString()
                var onlyBuyerSendoffer: Int? = null
                // Any nonzero flag means an int follows; skipping this read would misalign phone
                // and steamid.
                val i = parcel.readInt()
                if (i != 0) {
                    onlyBuyerSendoffer = parcel.readInt()
                }
                val phone = parcel.readString()
                val steamid = parcel.readString()
                return User(
                    create_time,
                    nickname,
                    onlyBuyerSendoffer,
                    phone,
                    steamid
                )
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
