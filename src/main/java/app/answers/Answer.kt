/*
 * Groups answers into pending, decided and resolved sets of three singletons each. Only Pending is
 * sealed, so Decided and Resolved can be subclassed elsewhere.
 */
package app.answers

sealed class Answer {
    sealed class Pending : Answer() {
        object Unknown : Pending()
        object Skipped : Pending()
        object Deferred : Pending()
    }

    abstract class Decided : Answer() {
        object Yes : Decided()
        object No : Decided()
        object Maybe : Decided()
    }

    abstract class Resolved : Answer() {
        object Confirmed : Resolved()
        object Rejected : Resolved()
        object Abstained : Resolved()
    }
}
