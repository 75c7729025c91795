/*
 * Describes a video row in Room's videos table that can also pass through an Android Parcel, which
 * carries only videoId and videoName.
 */
package com.dravitro.manchestercity.data.video

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "videos")
data class Video(
	val videoId: String,
	val videoName: String
) : Parcelable {
	/**
	 * Room assigns this key on insert; it isn't parcelled, so a copy from createFromParcel has id
	 * null.
	 */
	@PrimaryKey(autoGenerate = true)
	var id: Int? = null

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(videoId)
		dest.writeString(videoName)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
			override fun createFromParcel(parcel: Parcel): Video {
				// Reads must follow writeToParcel's order: videoId, then videoName.
				return Video(parcel.readString()!!, parcel.readString()!!)
			}

			override fun newArray(size: Int): Array<Video?> {
				return arrayOfNulls(size)
			}
		}
	}
}
