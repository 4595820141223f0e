/*
 * Queries program rows in three ways: a full listing, one day's schedule, and a preview of
 * upcoming programs. It also writes rows, matching them by key. Methods without suspend block, so
 * callers need a background thread.
 */
package br.app.caseradio.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.app.caseradio.model.Programa

@Dao
interface ProgramaDao {

    @Query("SELECT * FROM programa ORDER BY emissora desc,  rotulo ASC")
    fun getAll(): List<Programa>

    /**
     * LIMIT 1 without ORDER BY returns an arbitrary row, or null when empty; no join with the
     * grade table happens here.
     */
    @Query("SELECT * FROM programa limit 1 ")
    fun programaComGrade(): Programa?

    @Query("SELECT * FROM programa where dia =:day ORDER BY ordem ")
    fun getGradeByDay(day: Int=1): List<Programa>

    /**
     * Keeps rows for today (dayofweek minus one) or tomorrow (dayofweek mod 7 plus one; 7 becomes
     * 1) whose start lies after now and less than 180 minutes ahead, counting hours*60+minutes.
     * For example, hora 14 with minuto 30 gives 870; at 13:00 (780) the gap is 90, so the row
     * qualifies. At most three rows are returned.
     */
    @Query("SELECT * FROM programa where (dia = ((select dayofweek('now'))-1) and  \n" +
            "\t(((select to_char('now','hh24')) < hora and (select to_char('now','mimi')) < minuto and\n" +
            "\t(substring(hora, 1,2)::int*60 + substring(minuto, 1,2)::int) - (((select to_char('now','hh24'))::int*60) + (select to_char('now','mimi'))::int ) < 180) \n" +
            "\t or ((select to_char('now','hh')) < hora and (((substring(hora, 1,2)::int*60 + substring(minuto, 1,2)::int) - (((select to_char('now','hh24'))::int*60) + (select to_char('now','mimi'))::int ))  < 180) ))\n" +
            ") or \n" +
            "(dia = (((select dayofweek('now'))mod 7) +1) and  \n" +
            "\t(((select to_char('now','hh24')) < hora and (select to_char('now','mimi')) < minuto and\n" +
            "\t(substring(hora, 1,2)::int*60 + substring(minuto, 1,2)::int) - (((select to_char('now','hh24'))::int*60) + (select to_char('now','mimi'))::int ) < 180) \n" +
            "\t or ((select to_char('now','hh')) < hora and (((substring(hora, 1,2)::int*60 + substring(minuto, 1,2)::int) - (((select to_char('now','hh24'))::int*60) + (select to_char('now','mimi'))::int ))  < 180) ))\n" +
            ") ORDER BY dia,ordem asc, rotulo, hora limit 3")
    fun getProximosProgramas(): List<Programa>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(programas: List<Programa>)

    @Delete
    fun delete(programa: Programa)

    @Delete
    fun deleteAll(programa: List<Programa>)
}
