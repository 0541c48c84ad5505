package accounts

/** Gives the account whose device tokens the SDK keeps. */
interface AccountProvider
