/*
 * Stand-in for Firebase Authentication's Google provider, credential, result and error (see
 * FirebaseAuth.kt).
 */
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String, accessToken: String?): AuthCredential = AuthCredential(idToken, accessToken)
}

class AuthCredential(val idToken: String, val accessToken: String?)

class AuthResult(val user: FirebaseUser?)

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
