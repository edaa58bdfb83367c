/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package com.sytetor.lib.metasplash;

public final class ResourceAttrs {
}
