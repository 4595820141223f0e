/*
 * Turns an AppDatabase, fetched from the held provider at get time, into a MidiaSocialDao by
 * calling DatabaseModule.INSTANCE.provideMidiaSocialDao. The static create wraps a provider in a
 * new factory, and the static provideMidiaSocialDao runs the provision for a database already
 * available.
 */
package br.app.caseradio.di;

import br.app.caseradio.data.local.AppDatabase;
import br.app.caseradio.data.local.MidiaSocialDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMidiaSocialDaoFactory implements Factory<MidiaSocialDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideMidiaSocialDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MidiaSocialDao get() {
    return provideMidiaSocialDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMidiaSocialDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideMidiaSocialDaoFactory(appDatabaseProvider);
  }

  public static MidiaSocialDao provideMidiaSocialDao(AppDatabase appDatabase) {
    // A null DAO from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMidiaSocialDao(appDatabase));
  }
}
