package com.fentalix.gotmobi.data

/**
 * Holds the login data source; LoginViewModel keeps it and calls nothing on it.
 */
class LoginRepository(val dataSource: LoginDataSource)
