/*
 * Stores station rows with a single-row read, a list sorted by nome_fantasia, upserts that replace
 * on key conflict, and deletes matched by primary key.
 */
package br.app.caseradio.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.app.caseradio.model.Emissora

@Dao
interface EmissoraDao {
    /**
     * With no ORDER BY, LIMIT 1 returns whichever row SQLite yields first, or null when the table
     * is empty.
     */
    @Query("SELECT * FROM emissora limit 1")
    fun get(): Emissora?

    @Query("SELECT * FROM emissora ORDER BY nome_fantasia ASC")
    fun getAll(): List<Emissora>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ms: Emissora)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(e: List<Emissora>)

    @Delete
    fun delete(e: Emissora)

    @Delete
    fun deleteAll(e: List<Emissora>)
}
