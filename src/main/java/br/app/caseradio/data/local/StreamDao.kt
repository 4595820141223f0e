/*
 * Reads one stream row, or null when empty, replaces rows on key conflict, and deletes single rows
 * or batches by primary key.
 */
package br.app.caseradio.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.app.caseradio.model.Stream

@Dao
interface StreamDao {
    @Query("SELECT * FROM stream limit 1")
    fun get(): Stream?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stream: Stream)

    @Delete
    fun delete(stream: Stream)

    @Delete
    fun deleteAll(stream: List<Stream>)
}
