package status

/** The error codes the game sees, under the name the discovery calls use. */
typealias NativeErrorCode = AchievementCallStatus
