package app.autofill

/**
 * A view that hosts autofill fields.
 */
interface AutofillHost
