/*
 * Declares the Room database that keeps the station's data on the device, with ten entity tables.
 * Each table is reached through its own abstract DAO accessor, and Room generates the code for
 * this class and for every DAO interface.
 */
package br.app.caseradio.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import br.app.caseradio.model.Banner
import br.app.caseradio.model.Emissora
import br.app.caseradio.model.Grade
import br.app.caseradio.model.MidiaSocial
import br.app.caseradio.model.Mural
import br.app.caseradio.model.MuralAudioConfig
import br.app.caseradio.model.Notification
import br.app.caseradio.model.Perfil
import br.app.caseradio.model.Programa
import br.app.caseradio.model.Stream

/**
 * This entity list fixes the set of tables for schema version 1, so adding, removing or changing
 * an entity requires a higher version plus a migration or a destructive fallback.
 */
@Database(entities =
arrayOf(
    Emissora::class,
    Perfil::class,
    Stream::class,
    MidiaSocial::class,
    Banner::class,
    Programa::class,
    Grade::class,
    Mural::class,
    Notification::class,
    MuralAudioConfig::class), version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun emissoraDao(): EmissoraDao
    abstract fun perfilDao(): PerfilDao
    abstract fun streamDao(): StreamDao
    abstract fun midiaSocialDao(): MidiaSocialDao
    abstract fun bannerDao(): BannerDao
    abstract fun programaDao(): ProgramaDao
    abstract fun gradeDao(): GradeDao
    abstract fun muralDao(): MuralDao
    abstract fun notificationDao(): NotificationDao
    abstract fun muralAudioConfDao(): MuralAudioConfDao
}
