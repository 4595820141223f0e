package br.app.caseradio

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Required so Hilt can generate the application-level component used for injection.
 */
@HiltAndroidApp
class AppClass : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
