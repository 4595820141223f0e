/*
 * Yields a PerfilDao from an AppDatabase obtained through the held provider, delegating to
 * DatabaseModule.INSTANCE.providePefilDao. Callers can create a factory around a provider, or call
 * the static providePefilDao directly with a database.
 */
package br.app.caseradio.di;

import br.app.caseradio.data.local.AppDatabase;
import br.app.caseradio.data.local.PerfilDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePefilDaoFactory implements Factory<PerfilDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidePefilDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PerfilDao get() {
    return providePefilDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePefilDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidePefilDaoFactory(appDatabaseProvider);
  }

  public static PerfilDao providePefilDao(AppDatabase appDatabase) {
    // The module's result passes a null check, which throws NullPointerException, before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePefilDao(appDatabase));
  }
}
