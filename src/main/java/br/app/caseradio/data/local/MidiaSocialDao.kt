/*
 * Reads one social media row, or null when the table is empty, replaces rows on key conflict and
 * deletes by primary key.
 */
package br.app.caseradio.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.app.caseradio.model.MidiaSocial

@Dao
interface MidiaSocialDao {
    @Query("SELECT * FROM midia_social limit 1")
    fun get(): MidiaSocial?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ms: MidiaSocial)

    @Delete
    fun delete(ms: MidiaSocial)

    /**
     * Removes only the listed rows, matched by primary key, not the whole table.
     */
    @Delete
    fun deleteAll(ms: List<MidiaSocial>)
}
