/*
 * Unchecked exception that fails login Singles when Firebase sign-in returns unusable data.
 */
package com.obbetra.bora.common.login.firebase

class FirebaseAuthSignInException(message: String) : RuntimeException(message)
