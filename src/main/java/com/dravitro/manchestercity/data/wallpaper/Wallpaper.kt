/*
 * Carries one wallpaper's image URL as a Parcelable; only imageUrl is written to the parcel, so id
 * is null after unparceling.
 */
package com.dravitro.manchestercity.data.wallpaper

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Wallpaper(
    val imageUrl: String
) : Parcelable {

    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var id: Int? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Wallpaper> {
        override fun createFromParcel(parcel: Parcel): Wallpaper {
            return Wallpaper(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Wallpaper?> {
            return arrayOfNulls(size)
        }
    }
}
