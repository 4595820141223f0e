/*
 * Passes a notification token straight through to the remote token data source as a suspend call.
 */
package br.app.caseradio.data

import br.app.caseradio.data.local.NotificationDao
import br.app.caseradio.data.remote.TokenNotificationDataSource
import javax.inject.Inject

class NotificationRepository @Inject constructor(
    private val ds: TokenNotificationDataSource,
    private val dao: NotificationDao
) {

    suspend fun sendToken(token: String) {
        ds.sendToken(token)
    }
}
