/*
 * Stand-in for Firebase Authentication's user (see FirebaseAuth.kt): read from the claims of a
 * Google id token (a JWT: header.payload.signature, the payload base64url JSON).
 */
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import org.json.JSONObject

class FirebaseUser(
    val uid: String,
    val displayName: String?,
    val email: String?,
    val photoUrl: Uri?
) {
    companion object {
        internal fun fromIdToken(idToken: String): FirebaseUser {
            val parts = idToken.split(".")
            require(parts.size == 3) { "not a JWT" }
            val claims = JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
            return FirebaseUser(
                claims.getString("sub"),
                claims.optString("name").ifEmpty { null },
                claims.optString("email").ifEmpty { null },
                claims.optString("picture").ifEmpty { null }?.let { Uri.parse(it) }
            )
        }
    }
}
