/*
 * Provides a ProgramaDao by fetching an AppDatabase from its provider on each get and passing it
 * to DatabaseModule.INSTANCE.provideProgramaDao. The static create and provideProgramaDao give the
 * same provision, with or without a factory instance.
 */
package br.app.caseradio.di;

import br.app.caseradio.data.local.AppDatabase;
import br.app.caseradio.data.local.ProgramaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideProgramaDaoFactory implements Factory<ProgramaDao> {
  /**
   * Held without being called until get runs, so constructing the factory never touches the
   * provider.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideProgramaDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProgramaDao get() {
    return provideProgramaDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideProgramaDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideProgramaDaoFactory(appDatabaseProvider);
  }

  public static ProgramaDao provideProgramaDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideProgramaDao(appDatabase));
  }
}
