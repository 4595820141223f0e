/*
 * Supplies the Room database and its DAOs to Hilt's application-wide graph. Hilt calls
 * provideAppDatabase once and keeps the result. Every DAO provider takes that single database as a
 * parameter, so all DAOs share one database instance and schema. The DAO providers have no scope,
 * so each injection asks the database for its DAO again.
 */
package br.app.caseradio.di

import android.content.Context
import androidx.room.Room
import br.app.caseradio.data.local.AppDatabase
import br.app.caseradio.data.local.BannerDao
import br.app.caseradio.data.local.EmissoraDao
import br.app.caseradio.data.local.GradeDao
import br.app.caseradio.data.local.MidiaSocialDao
import br.app.caseradio.data.local.MuralAudioConfDao
import br.app.caseradio.data.local.MuralDao
import br.app.caseradio.data.local.NotificationDao
import br.app.caseradio.data.local.PerfilDao
import br.app.caseradio.data.local.ProgramaDao
import br.app.caseradio.data.local.StreamDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installing in SingletonComponent keeps these bindings alive as long as the application, and lets
 * them inject the application Context.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext appContext: Context
    ): AppDatabase {
        // The name fixes the database file, so renaming it would start an empty database and leave
        // the old data in a separate file. With destructive fallback, a schema version change that
        // has no migration drops and recreates the tables, and all stored rows are lost.
        return Room.databaseBuilder(appContext, AppDatabase::class.java, "caseRadio.db")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Like the providers below, this has no scope and only returns the DAO from the single shared
     * AppDatabase.
     */
    @Provides
    fun provideProgramaDao(
        appDatabase: AppDatabase
    ): ProgramaDao {
        return appDatabase.programaDao()
    }

    @Provides
    fun provideGradeDao(
        appDatabase: AppDatabase
    ): GradeDao {
        return appDatabase.gradeDao()
    }

    @Provides
    fun provideBannerDao(
        appDatabase: AppDatabase
    ): BannerDao {
        return appDatabase.bannerDao()
    }

    @Provides
    fun provideMidiaSocialDao(
        appDatabase: AppDatabase
    ): MidiaSocialDao {
        return appDatabase.midiaSocialDao()
    }

    @Provides
    fun provideStreamDao(
        appDatabase: AppDatabase
    ): StreamDao {
        return appDatabase.streamDao()
    }

    @Provides
    fun provideMuralDao(
        appDatabase: AppDatabase
    ): MuralDao {
        return appDatabase.muralDao()
    }

    @Provides
    fun providePerfilDao(
        appDatabase: AppDatabase
    ): PerfilDao {
        return appDatabase.perfilDao()
    }

    @Provides
    fun provideEmisoraDao(
        appDatabase: AppDatabase
    ): EmissoraDao {
        return appDatabase.emissoraDao()
    }

    @Provides
    fun provideNotificationDao(
        appDatabase: AppDatabase
    ): NotificationDao {
        return appDatabase.notificationDao()
    }

    @Provides
    fun provideMuralAudioConfDao(
        appDatabase: AppDatabase
    ): MuralAudioConfDao {
        return appDatabase.muralAudioConfDao()
    }
}
