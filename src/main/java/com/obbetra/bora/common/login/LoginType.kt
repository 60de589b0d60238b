/*
 * Names which login provider to build and round-trips through Jackson. Each subtype is written
 * with a loginType property that holds its type name, and reading that property back picks the
 * subtype. The subtype's createLoginProvider then makes a new provider. The singleton objects
 * carry no data, while Email carries the credentials it hands to its provider.
 */
package com.obbetra.bora.common.login

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.annotation.JsonTypeName
import com.obbetra.bora.common.login.apple.AppleLoginProvider
import com.obbetra.bora.common.login.email.EmailLoginProvider
import com.obbetra.bora.common.login.facebook.FacebookLoginProvider
import com.obbetra.bora.common.login.google.GoogleLoginProvider
import com.obbetra.bora.common.login.twitter.TwitterLoginProvider
import kotlin.jvm.JvmStatic

@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    property = "loginType"
)
sealed class LoginType {

    abstract fun createLoginProvider(): LoginProvider

    @JsonTypeName("facebook")
    object Facebook : LoginType() {

        /**
         * The static creator returns the existing object, so a deserialized value stays the
         * singleton and identity checks or when branches still match; the other objects follow the
         * same pattern.
         */
        @JsonCreator
        @JvmStatic
        fun deserialize() = Facebook

        override fun createLoginProvider(): LoginProvider = FacebookLoginProvider()

    }

    @JsonTypeName("google")
    object Google : LoginType() {

        @JsonCreator
        @JvmStatic
        fun deserialize() = Google

        override fun createLoginProvider(): LoginProvider = GoogleLoginProvider()
    }

    @JsonTypeName("twitter")
    object Twitter : LoginType() {

        @JsonCreator
        @JvmStatic
        fun deserialize() = Twitter

        override fun createLoginProvider(): LoginProvider = TwitterLoginProvider()
    }

    @JsonTypeName("apple")
    object Apple : LoginType() {

        @JsonCreator
        @JvmStatic
        fun deserialize() = Apple

        override fun createLoginProvider(): LoginProvider = AppleLoginProvider()
    }

    @JsonTypeName("email")
    data class Email(
        val email: String,
        val password: String
    ) : LoginType() {

        /**
         * Serialized as loginType email plus the email and password fields, which go straight into
         * the new provider.
         */
        override fun createLoginProvider(): LoginProvider = EmailLoginProvider(email, password)
    }
}
