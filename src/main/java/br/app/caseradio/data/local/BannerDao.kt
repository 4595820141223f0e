/*
 * Reads all banner rows, replaces rows on primary-key conflict when inserting, and deletes only
 * the passed rows, matched by primary key.
 */
package br.app.caseradio.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.app.caseradio.model.Banner

@Dao
interface BannerDao {

    @Query("SELECT * FROM banner")
    fun getAll(): List<Banner>

    @Delete
    fun delete(banner: Banner)

    @Delete
    fun deleteAll(banner: List<Banner>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(banner: List<Banner>)

}
