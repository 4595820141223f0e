/*
 * Holds a profile's id, usercode, place fields and a day and month string, and implements
 * Parcelable by hand so Android can move it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order.
 */
package br.app.caseradio.model

import android.os.Parcel
import android.os.Parcelable

data class Perfil(
    val id:Long = 0L,
    val usercode:String?,
    val bairo:String?,
    val cidade:String?,
    val estado:String?,
    val pais:String?,
    val dia_niver:String? = "01",
    val mes_niver:String? = "JAN"

): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id as a long, then the seven nullable strings in declaration order; writeString
     * accepts null, so absent fields survive the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(usercode)
        out.writeString(bairo)
        out.writeString(cidade)
        out.writeString(estado)
        out.writeString(pais)
        out.writeString(dia_niver)
        out.writeString(mes_niver)

    }
    companion object CREATOR : Parcelable.Creator<Perfil> {
        override fun createFromParcel(parcel: Parcel): Perfil {
            // Reads back in the exact order writeToParcel wrote, passing every argument, so the
            // "01"/"JAN" defaults never apply and a written null stays null.
            return Perfil(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Perfil?> {
            return arrayOfNulls(size)
        }
    }
}
