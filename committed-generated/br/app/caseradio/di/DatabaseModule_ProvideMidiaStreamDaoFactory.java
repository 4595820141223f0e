/*
 * Supplies a StreamDao by reading an AppDatabase from the held provider and delegating to
 * DatabaseModule.INSTANCE.provideMidiaStreamDao. Use create to get a factory from a provider, or
 * the static provideMidiaStreamDao when a database instance is already at hand.
 */
package br.app.caseradio.di;

import br.app.caseradio.data.local.AppDatabase;
import br.app.caseradio.data.local.StreamDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMidiaStreamDaoFactory implements Factory<StreamDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideMidiaStreamDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StreamDao get() {
    // Resolves the database here, on each call, rather than when the factory is built.
    return provideMidiaStreamDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMidiaStreamDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideMidiaStreamDaoFactory(appDatabaseProvider);
  }

  public static StreamDao provideMidiaStreamDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMidiaStreamDao(appDatabase));
  }
}
