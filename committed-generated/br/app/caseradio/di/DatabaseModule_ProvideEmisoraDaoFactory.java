/*
 * Yields an EmissoraDao for injection: get fetches the AppDatabase from its provider on every call
 * and delegates to DatabaseModule.INSTANCE.provideEmisoraDao. The static create and the static
 * provideEmisoraDao give the same result, with or without a factory instance.
 */
package br.app.caseradio.di;

import br.app.caseradio.data.local.AppDatabase;
import br.app.caseradio.data.local.EmissoraDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideEmisoraDaoFactory implements Factory<EmissoraDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideEmisoraDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public EmissoraDao get() {
    // The provider is asked again on each call; whether the same database comes back depends on
    // how that provider is scoped.
    return provideEmisoraDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideEmisoraDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideEmisoraDaoFactory(appDatabaseProvider);
  }

  public static EmissoraDao provideEmisoraDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEmisoraDao(appDatabase));
  }
}
