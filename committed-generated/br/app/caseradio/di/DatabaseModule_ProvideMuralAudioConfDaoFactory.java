/*
 * Produces a MuralAudioConfDao for Dagger: get pulls an AppDatabase from the held provider and
 * hands it to DatabaseModule.INSTANCE.provideMuralAudioConfDao. The static create and the static
 * provideMuralAudioConfDao offer the same path, one building a factory around a provider, the
 * other taking a database directly.
 */
package br.app.caseradio.di;

import br.app.caseradio.data.local.AppDatabase;
import br.app.caseradio.data.local.MuralAudioConfDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMuralAudioConfDaoFactory implements Factory<MuralAudioConfDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideMuralAudioConfDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MuralAudioConfDao get() {
    return provideMuralAudioConfDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMuralAudioConfDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideMuralAudioConfDaoFactory(appDatabaseProvider);
  }

  public static MuralAudioConfDao provideMuralAudioConfDao(AppDatabase appDatabase) {
    // Rejects a null module result with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMuralAudioConfDao(appDatabase));
  }
}
