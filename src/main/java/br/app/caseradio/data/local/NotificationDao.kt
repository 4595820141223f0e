/*
 * Lists all notification rows without ordering, replaces rows on key conflict when inserting, and
 * removes single rows or batches matched by primary key.
 */
package br.app.caseradio.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.app.caseradio.model.Notification

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notification")
    fun getAll(): List<Notification>

    @Delete
    fun delete(m: Notification)

    @Delete
    fun deleteAll(m: List<Notification>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(m: List<Notification>)

}
