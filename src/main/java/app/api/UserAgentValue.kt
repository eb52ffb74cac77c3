package app.api

import android.os.Build

/**
 * The User-Agent that UserAgentInterceptor sends: the kind-12 branch of androidx.lifecycle.v0_2, whose
 * other branches are library internals that stay out of the build.
 */
class UserAgentValue : () -> String {
    override fun invoke(): String {
        val nullIfBlank = "1.23".takeIf(String::isNotBlank) ?: "unknown"
        val nullIfBlank2 = Build.MODEL.takeIf(String::isNotBlank) ?: "unknown"
        val nullIfBlank3 = Build.VERSION.RELEASE.takeIf(String::isNotBlank) ?: "unknown"
        return "MXJAndroidPad/$nullIfBlank ($nullIfBlank2; Android $nullIfBlank3)"
    }
}
