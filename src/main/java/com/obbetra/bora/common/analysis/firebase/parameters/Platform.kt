package com.obbetra.bora.common.analysis.firebase.parameters

/**
 * The sign-in platform of a login provider, reported as the "platform" parameter.
 */
enum class Platform(override val value: String) : EventParameter<String> {
    FACEBOOK("facebook"),
    GOOGLE("google"),
    TWITTER("twitter"),
    APPLE("apple"),
    EMAIL("email");

    override val key: String
        get() = "platform"
}
