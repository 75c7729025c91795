package com.dravitro.manchestercity.data.music

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class Music(
    val musicName: String,
    val musicUrl: String,
): Parcelable{
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    /**
     * Write order must match the reads in createFromParcel; id is not written, so unparceled
     * copies have a null id.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(musicName)
        writeString(musicUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Music> {

            override fun createFromParcel(parcel: Parcel) = Music(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Music>(size)
        }
    }
}
