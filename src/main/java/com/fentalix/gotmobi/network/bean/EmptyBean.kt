/*
 * A stateless placeholder type with no fields or behavior.
 */
package com.fentalix.gotmobi.network.bean

class EmptyBean
