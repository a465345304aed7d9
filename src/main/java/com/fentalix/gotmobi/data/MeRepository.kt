/*
 * Declares a repository class that only holds the MeDataSource given to its constructor.
 */
package com.fentalix.gotmobi.data

class MeRepository(val dataSource: MeDataSource)
