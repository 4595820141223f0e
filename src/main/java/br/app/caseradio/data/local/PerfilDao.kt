/*
 * Saves, reads and clears the profile row. Three methods suspend, while insertAll blocks and must
 * run off the main thread under Room's default rules.
 */
package br.app.caseradio.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.app.caseradio.model.Perfil

@Dao
interface PerfilDao {

    /**
     * IGNORE keeps an existing row with the same key, and Room then returns -1 instead of the new
     * rowId.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(p: Perfil):Long

    @Query("SELECT * FROM perfil limit 1")
    suspend fun get(): Perfil?

    @Query("DELETE FROM perfil")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(m: Perfil)

}
