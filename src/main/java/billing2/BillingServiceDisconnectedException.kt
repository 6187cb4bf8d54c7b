package billing2

class BillingServiceDisconnectedException : Exception()
