/*
 * Provides a MuralDao by resolving an AppDatabase from its provider and passing it to
 * DatabaseModule.INSTANCE.provideMuralDao. The static create and provideMuralDao methods let
 * callers build the factory or run the provision without one.
 */
package br.app.caseradio.di;

import br.app.caseradio.data.local.AppDatabase;
import br.app.caseradio.data.local.MuralDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMuralDaoFactory implements Factory<MuralDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideMuralDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MuralDao get() {
    // The provider is consulted on every call, so this factory caches no database or DAO itself.
    return provideMuralDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMuralDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideMuralDaoFactory(appDatabaseProvider);
  }

  public static MuralDao provideMuralDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMuralDao(appDatabase));
  }
}
