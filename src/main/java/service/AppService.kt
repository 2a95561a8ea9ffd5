package service

/**
 * A service the app keeps running for its whole life once Koin has created it (the geocontent
 * initializer is one); it declares no members of its own.
 */
interface AppService
