/*
 * Keeps the audio settings for the mural. get returns one arbitrary row or null, insert replaces a
 * row with the same key, and both delete methods match by primary key.
 */
package br.app.caseradio.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.app.caseradio.model.MuralAudioConfig

@Dao
interface MuralAudioConfDao {

    @Query("SELECT * FROM mural_audio_config limit 1")
    fun get(): MuralAudioConfig?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(mac: MuralAudioConfig)

    @Delete
    fun delete(mac: MuralAudioConfig)

    /**
     * Rows not in the list stay, so this empties the table only when given every stored row.
     */
    @Delete
    fun deleteAll(mac: List<MuralAudioConfig>)

}
