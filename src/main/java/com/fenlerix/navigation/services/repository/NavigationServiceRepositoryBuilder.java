/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.fenlerix.navigation.services.repository;

public class NavigationServiceRepositoryBuilder {
}
