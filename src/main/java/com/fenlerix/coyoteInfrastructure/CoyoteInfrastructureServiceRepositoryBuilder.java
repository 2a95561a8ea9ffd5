/*
 * Declares an empty class with no fields or methods.
 */
package com.fenlerix.coyoteInfrastructure;

public class CoyoteInfrastructureServiceRepositoryBuilder {
}
