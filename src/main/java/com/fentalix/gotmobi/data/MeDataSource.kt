/*
 * Declares an empty data source class with no fields or methods.
 */
package com.fentalix.gotmobi.data

class MeDataSource
