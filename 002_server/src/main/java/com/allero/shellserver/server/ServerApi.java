/*
 * An empty interface with no methods; two server classes implement it.
 */
package com.allero.shellserver.server;

public interface ServerApi {
}
