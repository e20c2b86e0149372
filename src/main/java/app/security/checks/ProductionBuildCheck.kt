/*
 * Answers whether the build counts as production by comparing a build type string with
 * "production".
 */
package app.security.checks

class ProductionBuildCheck {

    operator fun invoke(): Boolean {
        val buildType = ""
        return buildType == "production"
    }

}
