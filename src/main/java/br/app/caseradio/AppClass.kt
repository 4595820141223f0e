/*
 * Application class annotated for Hilt, so dependency injection is set up when the app starts.
 */
package br.app.caseradio

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class AppClass : Hilt_AppClass() {

    override fun onCreate() {
        super.onCreate()
    }
}
