package com.fenlerix.android.service.featureconfiguration

/**
 * Service responsible for checking whether some of the features are available in current environment.
 */
interface FeatureCheckerService {

    /**
     * Listed from lowest to highest level, which is the scale maxEnvLevel is measured on. A new
     * entry must be placed by level, not just appended.
     */
    enum class Environment {
        NONE,
        INT,
        PREPROD,
        PROD
    }

    /**
     * Declares environment dependencies.
     * You need to specify a max environment level to be active.
     *
     * Example: A feature that should be active on NONE & INT environment should have a max level
     * set to INT. It will be active on NONE & INT environment.
     */
    abstract class EnvironmentRequirement(val maxEnvLevel: Environment)

    /**
     * Returns true if a feature is active in the current environment.
     *
     * @param requirement declared state for a feature
     * @return true if feature is active.
     */
    fun isFeatureAvailable(requirement: EnvironmentRequirement): Boolean

}
