/*
 * Room DAO tests over an in-memory AppDatabase: each test writes a small schedule, then compares
 * by name the programs returned for a given moment or weekday. Upcoming programs are read through
 * a cast to ProgramaDao_Impl, whose proximosProgramas takes a Calendar.
 */
package br.app.caseradio.data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import br.app.caseradio.model.Grade
import br.app.caseradio.model.Programa
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgramaDaoTest {

    /**
     * A new in-memory database for each test instance, closed after each test; main-thread queries
     * are allowed because the DAO is called directly on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    private fun schedule(vararg entries: Pair<Int, String>) {
        // Each entry, for example 3 to "10:30", becomes Programa p310:30 named "3 10:30" and a
        // Grade for day 3 starting at "10:30:00" that points to it.
        db.programaDao().insertAll(entries.map { (dia, inicio) -> Programa("p$dia$inicio", "", "", "", "", "", "$dia $inicio", null) })
        db.gradeDao().insertAll(entries.map { (dia, inicio) -> Grade("g$dia$inicio", dia, "$inicio:00", "p$dia$inicio", "", "") })
    }

    /**
     * Schedule days count from Sunday as 0, one below Calendar's DAY_OF_WEEK, so Wednesday is 3
     * and Saturday is 6.
     */
    private fun at(dayOfWeek: Int, hour: Int, minute: Int) = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_WEEK, dayOfWeek); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
    }

    @Test
    fun nextProgramsStartAfterNowWithin180MinutesAtMostThreeInStartOrder() {
        // From Wednesday 10:00, the query keeps 10:30, 11:00 and 12:59. It drops 09:00 and 10:00
        // as not after now and 4 10:30 as another day, and 13:00 would be a fourth.
        schedule(3 to "12:59", 3 to "10:00", 3 to "13:00", 3 to "11:00", 3 to "10:30", 4 to "10:30", 3 to "09:00")

        val next = (db.programaDao() as ProgramaDao_Impl).proximosProgramas(at(Calendar.WEDNESDAY, 10, 0))

        assertEquals(listOf("3 10:30", "3 11:00", "3 12:59"), next.map { it.nome })
        assertEquals("10:30:00", next[0].inicio)
    }

    @Test
    fun nextProgramsCrossMidnightIntoTheNextDaysSchedule() {
        schedule(6 to "23:30", 0 to "01:59", 0 to "00:30", 0 to "02:00", 1 to "00:30", 6 to "22:00")

        val next = (db.programaDao() as ProgramaDao_Impl).proximosProgramas(at(Calendar.SATURDAY, 23, 0))

        assertEquals(listOf("6 23:30", "0 00:30", "0 01:59"), next.map { it.nome })
    }

    @Test
    fun gradeByDayListsThatDaysProgramsInStartOrderWithTheirStartTimes() {
        schedule(2 to "18:00", 2 to "06:00", 3 to "07:00", 2 to "12:00")

        val day = db.programaDao().getGradeByDay(2)

        assertEquals(listOf("2 06:00", "2 12:00", "2 18:00"), day.map { it.nome })
        assertEquals(listOf("06:00:00", "12:00:00", "18:00:00"), day.map { it.inicio })
    }
}
