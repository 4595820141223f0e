/*
 * Supplies a NotificationDao to the injection graph: get asks the held provider for an AppDatabase
 * and delegates to DatabaseModule.INSTANCE.provideNotificationDao. The static create wraps a
 * provider in a new factory, and the static provideNotificationDao performs the provision given a
 * database.
 */
package br.app.caseradio.di;

import br.app.caseradio.data.local.AppDatabase;
import br.app.caseradio.data.local.NotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNotificationDaoFactory implements Factory<NotificationDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideNotificationDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationDao get() {
    return provideNotificationDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideNotificationDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideNotificationDaoFactory(appDatabaseProvider);
  }

  public static NotificationDao provideNotificationDao(AppDatabase appDatabase) {
    // Throws NullPointerException if the module hands back null, so this path never returns a null
    // DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideNotificationDao(appDatabase));
  }
}
