/*
 * Provides a GradeDao to the injection graph from an AppDatabase supplied by the held provider,
 * delegating to DatabaseModule.INSTANCE.provideGradeDao. A component can build it through create,
 * or call the static provideGradeDao directly with a database in hand.
 */
package br.app.caseradio.di;

import br.app.caseradio.data.local.AppDatabase;
import br.app.caseradio.data.local.GradeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideGradeDaoFactory implements Factory<GradeDao> {
  /**
   * Source of the database that each get call passes to the module; it is only stored, not called,
   * at construction.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideGradeDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public GradeDao get() {
    return provideGradeDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideGradeDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideGradeDaoFactory(appDatabaseProvider);
  }

  public static GradeDao provideGradeDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGradeDao(appDatabase));
  }
}
