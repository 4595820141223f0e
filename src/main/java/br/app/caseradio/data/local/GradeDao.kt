/*
 * Serves schedule rows sorted by dia and then ordem, with inserts that replace on conflict and
 * deletes by primary key.
 */
package br.app.caseradio.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.app.caseradio.model.Grade

@Dao
interface GradeDao {


    @Query("SELECT * FROM grade ORDER BY dia, ordem")
    fun getAll(): List<Grade>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(grade: List<Grade>)

    @Delete
    fun delete(grade: Grade)

    /**
     * Unlike delete, this empties the whole table without loading the rows first, so insertAll can
     * then refill it.
     */
    @Query("DELETE FROM grade")
    fun deleteAll()
}
