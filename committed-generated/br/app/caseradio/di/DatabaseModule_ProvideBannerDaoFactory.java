/*
 * Supplies a BannerDao to Dagger by taking an AppDatabase from the held provider and passing it to
 * DatabaseModule.INSTANCE.provideBannerDao. The static create builds a factory, and the static
 * provideBannerDao does the same provision without one.
 */
package br.app.caseradio.di;

import br.app.caseradio.data.local.AppDatabase;
import br.app.caseradio.data.local.BannerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBannerDaoFactory implements Factory<BannerDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideBannerDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BannerDao get() {
    return provideBannerDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBannerDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideBannerDaoFactory(appDatabaseProvider);
  }

  public static BannerDao provideBannerDao(AppDatabase appDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never yields a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBannerDao(appDatabase));
  }
}
