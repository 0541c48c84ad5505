/*
 * Fetches the visibility setting into audienceOptionState when data arrives, and returns true only
 * when the result has no error.
 */
package app.social.ui

abstract class FetchDataLambda : AudienceOptionViewModel() {
    suspend operator fun invoke(): Boolean {
        with(socialRepo.fetchVisibility()) {
            data?.let {
                audienceOptionState.value = it
            }
            return error == null
        }
    }
}
