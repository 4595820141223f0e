/*
 * Stand-in for Firebase Authentication (no registry serves it): a plain sign-in service holding
 * the signed-in user in this process, built from the Google id token's claims, until signOut.
 * Only the members the app calls.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    /** Signs in with a Google credential: the id token's claims become the user. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        return try {
            val user = FirebaseUser.fromIdToken(credential.idToken)
            currentUser = user
            Tasks.forResult(AuthResult(user))
        } catch (e: Exception) {
            Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", e.message ?: "invalid id token"))
        }
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
