/*
 * Empty public class with no fields or methods of its own.
 */
package maqj.com.lib.network.req;

public class Req {
}
