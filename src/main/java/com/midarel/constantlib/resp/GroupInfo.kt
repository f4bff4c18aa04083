/*
 * Holds one group's summary and lets it cross Android Parcel boundaries. writeToParcel and
 * CREATOR.createFromParcel are a pair that use the same fixed field order, so a change to one must
 * be mirrored in the other. Equality and hashing use id alone.
 */
package com.midarel.constantlib.resp

import android.os.Parcel
import android.os.Parcelable

data class GroupInfo(var description: String?,var id:Int,var isTop:Boolean,var name:String,var online:Int?,var total: Int?):Parcelable {
    companion object CREATOR : Parcelable.Creator<GroupInfo> {
        /**
         * Reads fields in write order: description, id, isTop as 0/1, and name, which must be
         * non-null or !! throws. For online and total it reads a flag int, then the value only
         * when the flag is non-zero; for example, flag 1 then 5 gives 5 and flag 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel): GroupInfo {
            return GroupInfo(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()!=0,
                parcel.readString()!!,
                if(parcel.readInt()!=0){ parcel.readInt() }else{null},
                if(parcel.readInt()!=0){ parcel.readInt()}else{null}
            )
        }

        override fun newArray(size: Int): Array<GroupInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two groups with the same id are equal even when their name or counts differ. hashCode uses
     * the same id, so sets and maps stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is GroupInfo){
            this.id==other.id
        }else{
            false
        }
    }

    override fun hashCode(): Int {
        return  this.id.hashCode()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GroupInfo(description=$description, id=$id, isTop=$isTop, name=$name, online=$online, total=$total)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeInt(if (isTop)1 else 0)
        parcel.writeString(name)
        // Nullable ints are written as a presence flag followed by the value
        parcel.writeInt(if (online!=null){ 1}else{ 0})
        online?.let { parcel.writeInt(it) }
        parcel.writeInt(if (total!=null){ 1}else{ 0})
        total?.let { parcel.writeInt(it) }
    }
}
