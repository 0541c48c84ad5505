package com.netflix.mediaclient

/**
 * The SDK's status codes. [value] is 0 or more for a success and negative for a failure: -90 to
 * -119 are local storage failures and -400 to -499 network failures. The declaration order is part
 * of the contract, as callers branch on [ordinal] (the SSO token errors at 79 and 80, the codes that
 * the error screen and the access check tell apart from 91 on): new codes go at the end.
 */
enum class StatusCode(val value: Int) {
    OK(0),
    PROFILE_SWITCHED(1),
    UNKNOWN(-1),
    INTERNAL_ERROR(-2),
    NOT_READY(-3),
    TIMEOUT(-4),
    AGENT_NOT_READY(-5),
    USER_AGENT_UNAVAILABLE(-6),
    USER_MANAGER_UNAVAILABLE(-7),
    REQUEST_FAILED(-8),
    MISSING_TOKEN(-10),
    USER_CANCELED(-11),
    DUPLICATE_REQUEST(-12),
    LOGIN_ERROR(-20),
    INCORRECT_PASSWORD(-21),
    LOGIN_THROTTLED(-22),
    NOT_ELIGIBLE_GAMES(-23),
    PASSWORD_REQUIRED(-24),
    LOGOUT_FAILED(-25),
    INVALID_PROFILE(-30),
    NO_GAMER_TOKEN(-31),
    NOT_AUTHORIZED(-32),
    PIN_MISMATCH(-33),
    GAMER_PROFILE_ID_UNAVAILABLE(-83),
    GAMER_PROFILE_ID_NOT_CONFIGURED(-203),

    // local storage (-90 to -119)
    DB_OPEN_FAILED(-90),
    DB_CORRUPTED(-91),
    DB_READ_FAILED(-92),
    DB_WRITE_FAILED(-93),
    DISK_FULL(-94),
    FILE_READ_FAILED(-95),
    FILE_WRITE_FAILED(-96),
    PREFERENCES_FAILED(-97),
    KEYSTORE_UNAVAILABLE(-98),
    KEY_NOT_FOUND(-99),
    CRYPTO_FAILED(-100),
    OUT_OF_MEMORY(-101),

    // network (-400 to -499)
    NETWORK_ERROR(-400),
    NO_CONNECTIVITY(-401),
    NETWORK_TIMEOUT(-402),
    DNS_FAILURE(-403),
    SSL_HANDSHAKE_FAILED(-404),
    CONNECTION_REFUSED(-405),
    CONNECTION_RESET(-406),
    HTTP_ERROR(-410),
    SERVER_ERROR(-411),
    SERVER_UNREACHABLE(-420),

    MSL_ERROR(-500),
    MSL_LOGOUT_REQUIRED(-501),
    MSL_ERROR_207007(-502),
    MSL_ERROR_207004(-503),
    MSL_ERROR_204042(-504),
    MSL_KEY_EXCHANGE_FAILED(-505),
    MSL_ENTITY_AUTH_FAILED(-506),
    MSL_USER_AUTH_FAILED(-507),
    RETRY_LIMIT_REACHED(-510),

    RECAPTCHA_ACTIVITY_FINISHED(-600),
    RECAPTCHA_PLAY_SERVICES_MISSING(-601),
    RECAPTCHA_PLAY_SERVICES_OUTDATED(-602),
    RECAPTCHA_PLAY_SERVICES_UPDATING(-603),
    RECAPTCHA_PLAY_SERVICES_UNAVAILABLE(-604),
    RECAPTCHA_SITE_KEY_MISSING(-605),
    RECAPTCHA_INIT_FAILED(-606),
    RECAPTCHA_EXECUTE_FAILED(-607),
    RECAPTCHA_TIMEOUT(-608),

    GAME_LIMIT_EXCEEDED(-700),
    GAME_LIMIT_TYPE_A(-701),
    GAME_LIMIT_TYPE_B(-702),
    GAME_LIMIT_TYPE_C(-703),

    CONFIG_UNAVAILABLE(-300),
    CONFIG_PARSE_FAILED(-301),
    GRAPHQL_ERROR(-310),
    GRAPHQL_PARSE_FAILED(-311),
    INVALID_ARGUMENT(-320),
    ACCOUNT_FETCH_FAILED(-330),
    ACCOUNT_NOT_FOUND(-331),
    PROFILE_NOT_FOUND(-332),
    HANDLE_UNAVAILABLE(-340),
    HANDLE_INVALID(-341),

    // ordinal 79: the SSO token is no longer valid; 80: the SSO server failed
    SSO_TOKEN_INVALID(-800),
    SSO_SERVER_ERROR(-801),
    SSO_STORE_UNAVAILABLE(-802),
    SSO_STORE_WRITE_FAILED(-803),
    NGP_ACCESS_TOKEN_MISSING(-810),
    NGP_ACCESS_TOKEN_EXPIRED(-811),
    NGP_ACCESS_CHECK_FAILED(-812),
    NGP_DEVICE_NOT_SUPPORTED(-813),
    NGP_ACCOUNT_ON_HOLD(-814),
    NGP_MEMBERSHIP_REQUIRED(-815),
    NGP_REGION_NOT_SUPPORTED(-816),
    NGP_GAME_NOT_FOUND(-817),
    // ordinal 91: no network
    ESN_MIGRATION_NO_NETWORK(-820),
    // ordinals 92, 93: tokens exceeded
    NGP_TOKENS_EXCEEDED(-821),
    NGP_DEVICE_TOKENS_EXCEEDED(-822),
    NGP_SESSION_EXPIRED(-823),
    NGP_SESSION_INVALID(-824),
    // ordinals 96, 97: the access check logs the player out
    NGP_ACCESS_REVOKED(-825),
    NGP_ACCOUNT_LOGGED_OUT(-826),
    // ordinal 98
    GAME_UPDATE_REQUIRED(-827),
    // ordinal 99: the SDK failed to start
    INIT_FAILED(-828),
    ESN_MIGRATION_FAILED(-829),
    // ordinal 101: the profile must be chosen again
    PROFILE_RESELECTION_REQUIRED(-830),
    // ordinal 102
    GAME_NO_LONGER_AVAILABLE(-831);

    /** The code's value, under the short name some callers read. */
    val a: Int
        get() = value
}
