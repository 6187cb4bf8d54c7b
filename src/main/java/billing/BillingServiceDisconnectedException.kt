/*
 * An Exception subclass that carries no message or cause.
 */
package billing

class BillingServiceDisconnectedException : Exception()
