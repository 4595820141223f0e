/*
 * Lists all mural rows without ordering, upserts a batch with replace-on-conflict, and deletes
 * single rows or batches by primary key.
 */
package br.app.caseradio.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.app.caseradio.model.Mural

@Dao
interface MuralDao {

    @Query("SELECT * FROM mural")
    fun getAll(): List<Mural>

    @Delete
    fun delete(m: Mural)

    @Delete
    fun deleteAll(m: List<Mural>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(m: List<Mural>)

}
