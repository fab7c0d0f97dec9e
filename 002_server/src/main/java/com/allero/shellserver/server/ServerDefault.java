/*
 * Implements the empty server interface and adds no members.
 */
package com.allero.shellserver.server;

public class ServerDefault implements ServerApi {
}
